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
}
