/*
 * Tests four alerting modules against the test doubles of the client. ModuleStaffTracker watches
 * the network handler's player list. ModuleSpawnerFlagger scans world blocks and nearby named
 * entities. ModuleZyronBlockNotifier reacts to chunk and block-update events, and
 * ModuleWeatherNotifier follows the world's rain and thunder flags. setUp gives each test a fresh
 * handler, world and player at 8, 64, 8, and empties the toasts. ModuleTestSupport's chat and
 * toasts read what the modules reported, and set parses one setting by name.
 */
package dev.dex.client.ported.zyron.modules;

import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.chat;
import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.set;
import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.toasts;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AlertModulesTest {
    private static final class_2680 SPAWNER = class_2246.field_10260.method_9564(), STONE = class_2246.field_10340.method_9564();
    private final class_310 mc = class_310.method_1551();
    private class_638 world;
    private Module module;

    @BeforeEach
    void setUp() {
        mc.networkHandler = new class_634();
        mc.field_1687 = world = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(8, 64, 8);
        mc.method_1566().toasts.clear();
    }

    @AfterEach
    void tearDown() {
        module.setActive(false);
    }

    /**
     * Remembers m so that tearDown switches it off the shared bus, then activates it. Each test
     * activates exactly one module.
     */
    private <M extends Module> M activate(M m) {
        module = m;
        m.setActive(true);
        return m;
    }

    /**
     * Posts one client TickEvent, the only thing that drives the tick-based modules here.
     */
    private static void tick() {
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
    }

    private void join(String name) {
        // Each entry gets a random UUID, so only the name tells entries apart.
        mc.networkHandler.players.add(new class_640(new GameProfile(UUID.randomUUID(), name)));
    }

    @Test
    void staffTrackerTellsWhenAListedNameJoinsOrLeavesThePlayerList() {
        join("Steve");
        join("ModAlice");
        ModuleStaffTracker tracker = activate(new ModuleStaffTracker(Categories.MAIN));
        set(tracker, "staff-names", "modalice, ModBob");
        // Trace: Steve and ModAlice are already listed when the tracker starts, and the staff list
        // is "modalice, ModBob". The first tick reports ModAlice, matching regardless of case but
        // shown as the player list spells it. MODBOB then joins and is reported with its own
        // spelling. The next tick, with no change, adds nothing. Removing ModAlice gives the
        // offline line, which carries no colour code.
        tick();
        join("MODBOB");
        tick();
        tick();
        mc.networkHandler.players.removeIf(entry -> entry.method_2966().name().equals("ModAlice"));
        tick();
        assertEquals(List.of("[Dex Client] \u00a7eStaff online: ModAlice", "[Dex Client] \u00a7eStaff online: MODBOB", "[Dex Client] Staff offline: ModAlice"), chat());

        // Leaves go unsaid with notify-leave off; leaving the server forgets who was online.
        set(tracker, "notify-leave", "false");
        // Trace: with notify-leave off, clearing the list says nothing although MODBOB left. A
        // tick with no handler and then a new handler with ModBob joining gives the fourth and
        // last message, the online line for ModBob.
        mc.networkHandler.players.clear();
        tick();
        mc.networkHandler = null;
        tick();
        mc.networkHandler = new class_634();
        join("ModBob");
        tick();
        assertEquals("[Dex Client] \u00a7eStaff online: ModBob", chat().getLast());
        assertEquals(4, chat().size());
    }

    @Test
    void spawnerFlaggerFlagsSpawnersOnceAndFiltersThemByTheirLabelsMob() {
        // The labelled spawner at 4, 30, 4 has a named entity placed at 4.5, 31.5, 4.5, just above
        // it. The bare one at 40, 30, 4 has none, and the stone at 20, 30, 4 must never be
        // flagged.
        class_2338 labelled = new class_2338(4, 30, 4), bare = new class_2338(40, 30, 4);
        world.setBlock(labelled, SPAWNER);
        world.setBlock(bare, SPAWNER);
        world.setBlock(new class_2338(20, 30, 4), STONE);
        class_1297 label = new class_1297();
        label.name = "Zombie Spawner";
        label.setPos(4.5, 31.5, 4.5);
        world.entities.add(label);
        ModuleSpawnerFlagger flagger = activate(new ModuleSpawnerFlagger());
        tick();
        // One tick is enough to fill the map. The labelled spawner takes the entity's name; the
        // bare one is called "Spawner".
        assertEquals(Map.of(labelled, "Zombie Spawner", bare, "Spawner"), flagger.flaggedSpawners);
        for (int i = 0; i < 20; i++) tick();
        // Twenty more ticks still give only these two lines, so each spawner is announced once.
        assertEquals(List.of("[Dex Client] Spawner flagged: Zombie Spawner at 4, 30, 4", "[Dex Client] Spawner flagged: Spawner at 40, 30, 4"), chat());

        // Specific passes only labelled spawners of a selected mob.
        set(flagger, "filter-mode", "Specific");
        // With no mobs selected, Specific clears every entry within 20 ticks, the bare spawner
        // included.
        for (int i = 0; i < 20; i++) tick();
        assertEquals(Map.of(), flagger.flaggedSpawners);
        set(flagger, "mobs", "minecraft:skeleton;minecraft:zombie");
        for (int i = 0; i < 20; i++) tick();
        // Once zombie is selected, the spawner labelled "Zombie Spawner" is flagged again. The
        // bare spawner has no label and stays out.
        assertEquals(Map.of(labelled, "Zombie Spawner"), flagger.flaggedSpawners);
    }

    @Test
    void blockNotifierToastsListedBlocksFromChunksAndPlacementsOnce() {
        world.setBlock(new class_2338(1, 10, 1), SPAWNER);
        world.setBlock(new class_2338(2, 10, 1), SPAWNER);
        world.setBlock(new class_2338(3, 10, 1), STONE);
        activate(new ModuleZyronBlockNotifier());
        // Trace: chunk 0, 0 holds two spawners and a stone, giving one toast that names the first
        // spawner and adds "(+1 more)". Posting the same chunk again adds nothing. Of the three
        // updates, only stone turning into spawner at 5, 12, 5 is toasted; spawner to spawner and
        // spawner to stone are not.
        ChunkEvent chunk = new ChunkEvent(world.method_2935().method_12126(0, 0, false));
        Zyron.EVENT_BUS.post(chunk);
        Zyron.EVENT_BUS.post(chunk);
        class_2338 placed = new class_2338(5, 12, 5);
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(placed, STONE, SPAWNER));
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(new class_2338(6, 12, 5), SPAWNER, SPAWNER));
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(new class_2338(7, 12, 5), SPAWNER, STONE));
        assertEquals(List.of("Block Notifier | spawner at 1, 10, 1 (+1 more)", "Block Notifier | spawner at 5, 12, 5"), toasts());

        set(module, "blocks", "minecraft:stone");
        // With blocks set to stone, a spawner turning into stone is now toasted, named after its
        // new state.
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(new class_2338(8, 12, 5), SPAWNER, STONE));
        assertEquals("Block Notifier | stone at 8, 12, 5", toasts().getLast());
    }

    @Test
    void weatherNotifierTellsRainAndThunderChangesButNotTheWeatherFoundOnJoining() {
        // Trace: the rain already falling at activation is not reported. Thunder starting is
        // reported in yellow. Clearing both flags gives "Rain stopped." and then "Thunderstorm
        // ended.". With rain off, rain starting again is silent, and the thunder found in the new
        // world is not reported either.
        world.raining = true;
        ModuleWeatherNotifier notifier = activate(new ModuleWeatherNotifier());
        tick();
        world.thundering = true;
        tick();
        world.raining = false;
        world.thundering = false;
        tick();
        set(notifier, "rain", "false");
        world.raining = true;
        tick();
        // A new world is taken as found.
        mc.field_1687 = new class_638();
        mc.field_1687.thundering = true;
        tick();
        assertEquals(List.of("[Dex Client] \u00a7eThunderstorm started.", "[Dex Client] Rain stopped.", "[Dex Client] \u00a7eThunderstorm ended."), chat());
    }
}
