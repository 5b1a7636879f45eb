package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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
    void modStartsWithItsMixinsAppliedAndTheLoopShowsWhatItSays() throws Exception {
        Path world = Files.writeString(dir.resolve("world.txt"), "fill stone -2 60 -2 2 63 2\nblock spawner 0 58 0\nplayer 0.5 64 0.5 90 10\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run("host/test.mod.json", world, 4, List.of("3:344"), new PrintStream(out, true, StandardCharsets.UTF_8));
        assertEquals("[tick 0] chat: attack cooldown 7/7\n[tick 3] chat: right shift down\n", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void aMissingEntrypointStopsTheStart() throws Exception {
        Path mod = Files.writeString(dir.resolve("mod.json"), "{\"id\": \"x\", \"entrypoints\": {\"client\": [\"host.NoSuchEntrypoint\"]}}");
        Path world = Files.writeString(dir.resolve("world.txt"), "player 0 64 0\n");
        assertThrows(ClassNotFoundException.class, () -> Launcher.run(mod.toString(), world, 1, List.of(), System.out));
    }
}
