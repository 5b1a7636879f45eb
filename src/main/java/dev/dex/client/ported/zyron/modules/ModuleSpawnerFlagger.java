/*
 * Once a second, the tick handler rescans the square of chunks around the player and builds a
 * fresh position-to-name map, which replaces the contents of flaggedSpawners. The 3D render
 * handler draws every entry as a box, plus an optional tracer. The notified set persists between
 * scans, so each position is announced only once per activation, even if it leaves range and comes
 * back. Activation clears both collections and restarts the tick count; losing the world clears
 * only the flagged map.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.EntityListSetting;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_638;

/**
 * Finds spawners among the block entities of loaded chunks around the player, flags the ones the
 * filter passes and tells the user of each once. A spawner is named by the label a server shows
 * over it (an entity within three blocks named like "Zombie Spawner"); unlabelled ones are just
 * "Spawner", which Specific mode never passes.
 */
@Environment(EnvType.CLIENT)
public final class ModuleSpawnerFlagger extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Blocks added on every side of the spawner's one-block box when looking for its label entity.
     */
    private static final double labelRange = 3.0;
    /**
     * Translucent fill at alpha 60, with fully opaque outlines and tracers.
     */
    private static final Color boxColor = new Color(0xE3, 0xB3, 0xFF, 60);
    private static final Color lineColor = new Color(0xE3, 0xB3, 0xFF, 255);

    private final SettingsGroup settingsGroup = this.settings.getDefaultGroup();

    private final Setting<SpawnerFilterMode> filterMode = this.settingsGroup.add(new EnumSetting.Builder<SpawnerFilterMode>()
            .name("filter-mode")
            .description("All flags every spawner; Specific only spawners of the selected mobs.")
            .defaultValue(SpawnerFilterMode.All)
            .build());

    private final Setting<List<class_1299<?>>> mobs = this.settingsGroup.add(new EntityListSetting.Builder()
            .name("mobs")
            .description("Spawner mobs flagged in Specific mode.")
            .filter(new HostileMobFilter())
            .build());

    /**
     * Worked example: radius 8 scans a 17 by 17 square, 289 chunks, centred on your chunk.
     */
    private final Setting<Integer> range = this.settingsGroup.add(new IntSetting.Builder()
            .name("range")
            .description("Chunk radius around the player to search.")
            .defaultValue(8)
            .range(1, 32)
            .sliderRange(1, 32)
            .build());

    private final Setting<Boolean> tracers = this.settingsGroup.add(new BooleanSetting.Builder()
            .name("tracers")
            .description("Draw a tracer to every flagged spawner.")
            .defaultValue(true)
            .build());

    /**
     * Flagged at the last search: position to name.
     */
    public final Map<class_2338, String> flaggedSpawners = new LinkedHashMap<>();
    /**
     * Positions already announced. Only activation and deactivation clear it, so it grows over a
     * session.
     */
    private final Set<class_2338> notified = new HashSet<>();
    /**
     * Tick counter that sets the scan rhythm. It is reset to 0 on activation, so the first tick
     * after activation scans.
     */
    private int ticks;

    public ModuleSpawnerFlagger() {
        super(Categories.MAIN, "spawner-flagger", "Flags spawners in loaded chunks around you, optionally only those of chosen mobs.");
    }

    @Override
    public void onActivate() {
        this.flaggedSpawners.clear();
        this.notified.clear();
        this.ticks = 0;
    }

    @Override
    public void onDeactivate() {
        this.flaggedSpawners.clear();
        this.notified.clear();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (this.mc.field_1687 == null || this.mc.field_1724 == null) {
            // Dropping the flags when there is no world keeps stale boxes from being drawn; the
            // notified set is kept.
            this.flaggedSpawners.clear();
            return;
        }
        // Searches on the first tick and then once a second.
        if (this.ticks++ % 20 != 0) return;
        class_638 world = this.mc.field_1687;
        class_1923 center = this.mc.field_1724.method_31476();
        int radius = this.range.get();
        Map<class_2338, String> found = new LinkedHashMap<>();
        for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
            for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
                // Only chunks already loaded on the client are examined; any missing chunk is
                // skipped.
                class_2818 chunk = world.method_2935().method_12126(x, z, false);
                if (chunk == null) continue;
                for (class_2586 blockEntity : chunk.method_12214().values()) {
                    class_2680 state = blockEntity.method_11010();
                    // Block entities whose state is neither of the two spawner blocks checked here
                    // are ignored.
                    if (!state.method_27852(class_2246.field_10260) && !state.method_27852(class_2246.field_47336)) continue;
                    class_2338 pos = blockEntity.method_11016();
                    String name = this.labelOf(world, pos);
                    // The mode, the mob list and the label together decide whether this spawner is
                    // flagged.
                    if (!HelperMobNameMatcher.shouldRender(this.filterMode.get(), this.mobs.get(), name)) continue;
                    found.put(pos, name);
                    // Set.add returns false for a known position, so the chat message fires only
                    // on its first flag.
                    if (this.notified.add(pos)) this.info("Spawner flagged: %s at %s", name, pos.method_23854());
                }
            }
        }
        // The map is final, so it is cleared and refilled instead of replaced, which keeps the
        // same object for its readers.
        this.flaggedSpawners.clear();
        this.flaggedSpawners.putAll(found);
    }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        if (this.mc.field_1687 == null) return;
        for (class_2338 pos : this.flaggedSpawners.keySet()) {
            // A one-block box from the position to the position plus one on each axis, drawn with
            // both fill and outline.
            event.renderer.stableBox(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1, boxColor, lineColor, DrawMode.Both);
            if (this.tracers.get()) {
                // The tracer runs to the centre of the block.
                event.renderer.stableTracer(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), lineColor, 1.0f);
            }
        }
    }

    private String labelOf(class_638 world, class_2338 pos) {
        // The first matching entity returned wins. The suffix test is lower-cased, so "Zombie
        // SPAWNER" matches, but the name is returned with its original case.
        for (class_1297 entity : world.method_8333(null, new class_238(pos).method_1014(labelRange), entity -> entity.method_5477().getString().toLowerCase(Locale.ROOT).endsWith(" spawner"))) {
            return entity.method_5477().getString();
        }
        return "Spawner";
    }
}
