package host;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The parts of a frame the game drives, run by the example host, reach the modules that read them. */
class GameTest {
    @TempDir Path dir;

    @Test
    void nameTagsTagsAPlayerInRange() throws Exception {
        // Steve stands 8 blocks ahead, more than Name Tags' 64 blocks from the origin.
        assertEquals("[tick 1] chat: hud: [Steve 20.0]\n", run("player 0.5 100 0.5 0 0\nother Steve 0.5 100 8.5", 1, "hud", "Name Tags"));
    }

    @Test
    void triggerbotAttacksTheEntityUnderTheCrosshairOnceCharged() throws Exception {
        assertEquals("""
                [tick 1] chat: attack Zombie
                [tick 6] chat: attack Zombie
                [tick 11] chat: attack Zombie
                """, run("player 0.5 64 0.5 0 0\nentity zombie 0.5 64 2.5", 12, "attack", "Triggerbot"));
    }

    @Test
    void fastPlaceShortensTheUseCooldownWhileUseIsHeld() throws Exception {
        // Use (the right button, code 1) held in ticks 1-3, looking down at stone.
        assertEquals("""
                [tick 1] chat: UseBlock, item use cooldown 0
                [tick 2] chat: UseBlock, item use cooldown 0
                [tick 3] chat: UseBlock, item use cooldown 0
                """, run("player 0.5 64 0.5 0 90\nblock stone 0 63 0\nkey 1 1\nkey 2 1\nkey 3 1", 4, "Use", "Fast Place"));
    }

    @Test
    void fakeRolesTagAndToolSizeScaleReachTheRenderer() throws Exception {
        // Free Look puts the camera behind you, so your own player is drawn too.
        assertEquals("""
                [tick 1] chat: name tags: [\u00a7c[Owner]\u00a7r Player]
                [tick 1] chat: hand: scale 0.7
                """, run("player 0.5 64 0.5", 1, "name tags|hand", "Fake Roles", "Tool Size", "Free Look"));
    }

    @Test
    void freeLookTurnsTheCameraWithTheMouse() throws Exception {
        assertEquals("""
                [tick 1] chat: yaw: camera 0.0, player 0.0
                [tick 2] chat: yaw: camera 15.0, player 0.0
                """, run("player 0.5 64 0.5 0 0\nmouse 2 100 0", 2, "yaw", "Free Look"));
    }

    /** Runs the mod and GameProbe with the modules on in the world, and gives the probe's lines about what. */
    private String run(String world, int ticks, String what, String... modules) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/dex_client.json"), Stream.of(modules).map(m -> "\"" + m + "\": {\"enabled\": true}").collect(Collectors.joining(", ", "{", "}")));
        Path mod = Files.writeString(dir.resolve("mod.json"), """
                {"id": "probe", "entrypoints": {"client": ["dev.dex.client.DexClient", "dev.dex.client.ported.zyron.client.ZyronClientMod", "host.GameProbe"]},
                 "mixins": ["dex_client.mixins.json", "dex_client.zyron.mixins.json"]}""");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setProperty("fabric.gameDir", dir.toString());
        try {
            Launcher.run(mod.toString(), Files.writeString(dir.resolve("world.txt"), world), ticks, List.of(), new PrintStream(out, true, UTF_8));
        } finally {
            System.clearProperty("fabric.gameDir");
        }
        return out.toString(UTF_8).lines().filter(line -> line.matches(".*chat: (" + what + ").*")).map(line -> line + "\n").collect(Collectors.joining());
    }
}
