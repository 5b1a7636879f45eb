package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;
import dev.dex.client.ported.zyron.framework.StringMapSetting;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.render.DrawContextManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1043;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import net.minecraft.class_757;
import net.minecraft.class_758;
import net.minecraft.class_4184;
import dev.dex.client.ported.zyron.mixin.standalone.GameRendererMixin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudModulesTest {
    private final class_310 mc = class_310.method_1551();
    private final List<Module> active = new ArrayList<>();
    private class_332 context;

    /** The game renderer as the game has it once Mixin added the fov invoker. */
    static final class Renderer extends class_757 implements GameRendererMixin {
        @Override public float zyron$invokeGetFov(class_4184 camera, float delta, boolean changing) { return method_3196(camera, delta, changing); }
        @Override public class_758 zyron$getFogRenderer() { return field_60793; }
    }

    @BeforeEach
    void joinWorld() {
        mc.field_1773 = new Renderer();
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 64, 0.5);
        mc.field_1773.method_19418().method_19321(mc.field_1687, mc.field_1724, false, false, 1f);
        context = new class_332();
    }

    @AfterEach
    void deactivate() {
        active.forEach(module -> module.setActive(false));
    }

    private <T extends Module> T on(T module) {
        module.setActive(true);
        active.add(module);
        return module;
    }

    private <T extends Module> T registered(String id, T fresh) {
        if (ModuleManager.get().get(id) == null) ModuleManager.get().add(fresh);
        @SuppressWarnings("unchecked") T module = (T) ModuleManager.get().get(id);
        return on(module);
    }

    /** As InGameHudMixin does at the end of the vanilla HUD render. */
    private void render() {
        DrawContextManager.begin(context);
        try {
            Zyron.EVENT_BUS.post(new Render2dEvent(context, 1f));
        } finally {
            DrawContextManager.end();
        }
    }

    private static Setting<?> setting(Module module, String name) {
        for (SettingsGroup group : module.settings) for (Setting<?> setting : group) if (setting.name.equals(name)) return setting;
        return fail(name);
    }

    private class_1309 entity(class_1309 entity, String name, double x, double z) {
        entity.name = name;
        entity.setPos(x, 64, z);
        mc.field_1687.entities.add(entity);
        return entity;
    }

    @Test
    void hudListsActiveModulesShowsCoordinatesAndPlacesPlayersOnTheRadar() {
        ModuleHud hud = registered("hud", new ModuleHud(Categories.MAIN));
        entity(new class_742() {}, "ahead", 0.5, 16.5);
        entity(new class_742() {}, "right", -15.5, 0.5);
        entity(new class_742() {}, "far", 0.5, 100.5);
        hud.renderRadarBackground(context);
        render();
        assertTrue(context.texts.contains("Hud"));
        assertTrue(context.texts.contains("XYZ 0.5 / 64.0 / 0.5"));
        // Frame, background, your marker, then one dot each for the two players in range.
        assertEquals(5, context.fills.size());
        // The radar is 80 wide for 64 blocks each way, so 16 blocks are 10 pixels from its centre (44, 44).
        assertArrayEquals(new int[] {43, 33, 46, 36, ModuleHud.ENEMY_COLOR}, context.fills.get(3));
        assertArrayEquals(new int[] {53, 43, 56, 46, ModuleHud.ENEMY_COLOR}, context.fills.get(4));

        // Facing west, the player to the south is on your left.
        mc.field_1724.yaw = 90;
        context = new class_332();
        render();
        assertArrayEquals(new int[] {33, 43, 36, 46, ModuleHud.ENEMY_COLOR}, context.fills.get(1));
    }

    @Test
    void themeColorsTheHudOnlyWhileActive() {
        ModuleHud hud = registered("hud", new ModuleHud(Categories.MAIN));
        ModuleTheme theme = registered("theme", new ModuleTheme(Categories.MAIN));
        setting(theme, "accent").parse("ff0000");
        setting(theme, "background-alpha").parse("200");
        hud.renderRadarBackground(context);
        assertEquals(0xFFFF0000, context.fills.get(0)[4]);
        assertEquals(0xC8101014, context.fills.get(1)[4]);

        theme.setActive(false);
        hud.renderRadarBackground(context);
        assertEquals(ModuleTheme.DEFAULT_ACCENT, context.fills.get(2)[4]);
    }

    @Test
    void regionMapNamesTheRegionFileAndMarksItsLoadedChunks() {
        on(new ModuleRegionMap(Categories.MAIN));
        // Chunk (-1, 33): region (-1, 1), local chunk (31, 1).
        mc.field_1724.setPos(-10, 64, 530);
        mc.field_1687.setBlock(new class_2338(-25, 64, 530), class_2246.field_10340.method_9564());
        mc.field_1687.setBlock(new class_2338(5, 64, 530), class_2246.field_10340.method_9564());
        render();
        assertTrue(context.texts.containsAll(List.of("r.-1.1.mca", "Chunk 31, 1")));
        // Background, the loaded chunk (-2, 33) and your own; chunk (0, 33) is in the next region.
        assertEquals(3, context.fills.size());
        int left = context.method_51421() - 64 - 4, top = context.method_51443() / 2 - 32;
        assertArrayEquals(new int[] {left + 60, top + 2, left + 62, top + 4, ModuleRegionMap.LOADED_COLOR}, context.fills.get(1));
    }

    @Test
    void fakeStatsShowsTheValuesEntered() {
        ModuleFakeStats stats = on(new ModuleFakeStats());
        render();
        assertTrue(context.texts.contains("Money: 0"));
        ((StringMapSetting) setting(stats, "stats")).set(Map.of("Kills", "4200"));
        context = new class_332();
        render();
        assertEquals(List.of("Kills: 4200"), context.texts);
    }

    @Test
    void nameTagsShowPlayersInViewAndRangeWithHealth() {
        ModuleNameTags tags = on(new ModuleNameTags());
        entity(new class_742() {}, "Alex", 0.5, 10.5).health = 15;
        entity(new class_742() {}, "Behind", 0.5, -10.5);
        entity(new class_742() {}, "Distant", 0.5, 100.5);
        entity(new class_1309() {}, "Zombie", 2.5, 10.5);
        entity(new class_1309() {}, "Dead", -2.5, 10.5).health = 0;
        render();
        assertEquals(List.of("Alex 15.0"), context.texts);

        setting(tags, "mobs").parse("true");
        setting(tags, "health").parse("false");
        context = new class_332();
        render();
        assertEquals(List.of("Alex", "Zombie"), context.texts);
    }

    @Test
    void spotifyHudShowsTheHeldTrackWithProgressCappedAtItsEnd() {
        ModuleSpotifyHud spotify = on(new ModuleSpotifyHud());
        render();
        assertTrue(context.texts.contains("No track"));
        assertTrue(mc.method_1531().textures.containsKey(HelperSpotifyHudTextures.CARD));
        // The badge is a disc in the accent colour; above the note it is the plain opaque accent.
        int badge = ((class_1043) mc.method_1531().textures.get(HelperSpotifyHudTextures.BADGE)).method_4525().method_61940(96, 12);
        assertEquals(0xFF000000 | ModuleTheme.accent() & 0xFFFFFF, badge);

        // Art is present, so nothing is fetched; it is no image, so the fallback cover is drawn.
        byte[] art = {1, 2, 3};
        spotify.setTrack(new HelperSpotifyTrack("Song", "Band", "Album", false, 65_000, 180_000, 0, art));
        context = new class_332();
        render();
        assertTrue(context.texts.containsAll(List.of("Song", "Band", "1:05 / 3:00")));
        assertTrue(context.textures.contains(HelperSpotifyHudTextures.COVER_FALLBACK));
        assertFalse(context.textures.contains(HelperSpotifyHudTextures.CHECK));

        spotify.setTrack(new HelperSpotifyTrack("Song", "Band", "Album", true, 170_000, 180_000, System.currentTimeMillis() - 60_000, art));
        context = new class_332();
        render();
        assertTrue(context.texts.contains("3:00 / 3:00"));
        assertTrue(context.textures.contains(HelperSpotifyHudTextures.CHECK));
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void spotifyHudDrawsTheTrackTheReaderReturned() {
        ModuleSpotifyHud spotify = on(new ModuleSpotifyHud());
        // As the reader's script prints it, after a stray PowerShell line; the position was 1:00 five seconds ago.
        spotify.setTrack(SpotifyTrackReader.parse("WARNING: slow start\ntitle\t" + base64("Café") + "\nartist\t" + base64("Band") + "\nalbum\t" + base64("Album")
            + "\nstatus\tPlaying\nposition\t60000\nduration\t180000\nupdated\t" + (System.currentTimeMillis() - 5_000) + "\n"));
        render();
        assertTrue(context.texts.containsAll(List.of("Café", "Band", "1:05 / 3:00")));
        assertTrue(context.textures.contains(HelperSpotifyHudTextures.CHECK));
    }

    @Test
    void spotifyHudSaysNoTrackWhenTheReadIsEmptyOrFails() {
        ModuleSpotifyHud spotify = on(new ModuleSpotifyHud());
        spotify.setTrack(new HelperSpotifyTrack("Song", "Band", "Album", false, 0, 180_000, 0, new byte[0]));
        assertFalse(SpotifyTrackReader.parse("").hasTrack());
        // No session prints no title; this machine has no powershell.exe, so a real read fails.
        assertFalse(SpotifyTrackReader.parse("status\tClosed\n").hasTrack());
        spotify.setTrack(SpotifyTrackReader.read());
        render();
        assertEquals(List.of("No track"), context.texts);
    }
}
