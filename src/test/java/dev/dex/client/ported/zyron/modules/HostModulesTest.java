package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The modules that need an accessor mixin, run in the example host where Mixin applies it. */
class HostModulesTest {
    @TempDir Path dir;

    @Test
    void fastPlaceCutsTheUseCooldownAndHoverTotemMovesTheHoveredTotem() throws Exception {
        Path world = Files.writeString(dir.resolve("world.txt"), "player 0.5 64 0.5\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run("host/modules.mod.json", world, 0, List.of(), new PrintStream(out, true, StandardCharsets.UTF_8));
        assertEquals("""
                [tick 0] chat: inactive: item use cooldown 4
                [tick 0] chat: no player: item use cooldown 4
                [tick 0] chat: active: item use cooldown 0
                [tick 0] chat: hovering 45: offhand 0 minecraft:air, hotbar 1 0 minecraft:air
                [tick 0] chat: hovering 20: offhand 1 minecraft:totem_of_undying, hotbar 1 0 minecraft:air
                [tick 0] chat: hovering 25: offhand 1 minecraft:totem_of_undying, hotbar 1 1 minecraft:totem_of_undying
                [tick 0] screen: class_490
                """, out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void modulesSavedAsOnActAfterTheStartAndEachPortedModuleIsHeldOnce() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/dex_client.json"), "{\"Free Cam\": {\"enabled\": true}, \"Swing Speed\": {\"enabled\": true, \"settings\": {\"speed\": 3}}}");
        Path world = Files.writeString(dir.resolve("world.txt"), "player 0.5 64 0.5\nkey 2 87\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setProperty("fabric.gameDir", dir.toString());
        try {
            Launcher.run("host/start.mod.json", world, 2, List.of(), new PrintStream(out, true, StandardCharsets.UTF_8));
        } finally {
            System.clearProperty("fabric.gameDir");
        }
        // Swing Speed 3 moves a swing 2 ticks more each client tick; W flies the camera 1 block along +z, not the player.
        assertEquals("""
                [tick 0] chat: 44 ported modules of 44 classes; Free Cam holds freecam, Spawner Protect holds spawner-protect
                [tick 1] chat: swing ticks 2
                [tick 1] chat: camera (0.5, 65.62000000476837, 0.5), eyes (0.5, 65.62000000476837, 0.5)
                [tick 2] chat: swing ticks 2
                [tick 2] chat: camera (0.5, 65.62000000476837, 1.5), eyes (0.5, 65.62000000476837, 0.5)
                """, out.toString(StandardCharsets.UTF_8));
    }
}
