package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @TempDir Path dir;

    @Test
    void theModStartsInTheExampleWorldAndItsModulesKeysAndScreenWork() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.copy(Path.of("stubs/host/example-game/config/dex_client.json"), dir.resolve("config/dex_client.json"));
        // A ported module and a Dex module act on the first tick; G (bound in the saved settings) turns
        // Spawner Notification on, which is saved; right shift opens the settings screen.
        assertEquals("""
                [tick 1] chat: [Dex Client] Spawner flagged: Spawner at 6, 54, 6
                [tick 1] chat: [Dex Client] Geode candidate: -8, 54, -8 (budding amethyst + calcite)
                [tick 1] toast: Dex Client | Geode candidate: -8, 54, -8 (budding amethyst + calcite)
                [tick 5] chat: [Dex Client] Spawner found: 6, 54, 6
                [tick 5] toast: Dex Client | Spawner found: 6, 54, 6
                [tick 20] screen: DexScreen
                """, run(Path.of("stubs/host/example-world.txt"), 25));
        assertTrue(JsonParser.parseString(Files.readString(dir.resolve("config/dex_client.json"))).getAsJsonObject()
                .getAsJsonObject("Spawner Notification").get("enabled").getAsBoolean());
    }

    @Test
    void clientKeybindsMenuKeyIsSetFromTheScreenAndOpensIt() throws Exception {
        // Right shift opens the screen; a click on ">" beside Client Keybind (the ninth Utility row), one on
        // its keybind, then M binds it; Escape closes the screen and M opens it.
        Path world = Files.writeString(dir.resolve("world.txt"), "player 0.5 64 0.5\nkey 1 344\nclick 2 110 166\nclick 3 315 68\nkey 4 77\nkey 5 256\nkey 7 77\n");
        assertEquals("""
                [tick 1] screen: DexScreen
                [tick 5] screen: closed
                [tick 7] screen: DexScreen
                """, run(world, 7));
    }

    private String run(Path world, int ticks) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setProperty("fabric.gameDir", dir.toString());
        try {
            Launcher.run("fabric.mod.json", world, ticks, List.of(), new PrintStream(out, true, StandardCharsets.UTF_8));
        } finally {
            System.clearProperty("fabric.gameDir");
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void aMissingEntrypointStopsTheStart() throws Exception {
        Path mod = Files.writeString(dir.resolve("mod.json"), "{\"id\": \"x\", \"entrypoints\": {\"client\": [\"host.NoSuchEntrypoint\"]}}");
        Path world = Files.writeString(dir.resolve("world.txt"), "player 0 64 0\n");
        assertThrows(ClassNotFoundException.class, () -> Launcher.run(mod.toString(), world, 1, List.of(), System.out));
    }
}
