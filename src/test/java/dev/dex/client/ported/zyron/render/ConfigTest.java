/*
 * Tests how Config saves and loads the state of ported modules. Each test adds a Saved module to
 * the shared ModuleManager, points fabric.gameDir at a temporary folder so Config uses
 * config/dex_client_ported.json there, and then drives Config.load and Config.tick. The tests show
 * that tick writes only after something has changed, that load restores every kind of setting,
 * that a file which cannot be parsed is left as it is, and that one bad value is skipped while the
 * rest still loads. Each test uses its own module name because the tests never remove their
 * modules from the shared manager.
 */
package dev.dex.client.ported.zyron.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringListSetting;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    Path gameDir;
    private Path file;

    /**
     * Has one setting of each kind so that each JSON form gets a round trip. The int is bounded to
     * 1..10 with a default of 4. The enum sits in a second group, "Look", yet the third test loads
     * it from the same flat "settings" object as range, so group names do not show up in the
     * file's keys.
     */
    static final class Saved extends Module {
        final Setting<Integer> range = settings.getDefaultGroup().add(new IntSetting.Builder().name("range").defaultValue(4).range(1, 10).build());
        final Setting<BlockColor> color = settings.getDefaultGroup().add(new ColorSetting.Builder().name("color").build());
        final Setting<DrawMode> mode = settings.createGroup("Look").add(new EnumSetting.Builder<DrawMode>().name("mode").defaultValue(DrawMode.Lines).build());
        final Setting<List<String>> names = settings.getDefaultGroup().add(new StringListSetting.Builder().name("names").build());

        Saved(String name) {
            super(new Category("Test", null), name, "Has one setting of each kind.");
        }
    }

    @BeforeEach
    void useTempGameDir() {
        // Config finds its file under this property, so it must be set before any load or tick.
        System.setProperty("fabric.gameDir", gameDir.toString());
        file = gameDir.resolve("config").resolve("dex_client_ported.json");
    }

    @AfterEach
    void restoreGameDir() {
        // Cleared so that later tests in the same JVM do not read or write inside a deleted
        // temporary folder.
        System.clearProperty("fabric.gameDir");
    }

    @Test
    void changedStateIsWrittenAndReadBackAtStart() throws Exception {
        Saved module = new Saved("config-test");
        ModuleManager.get().add(module);
        // No file exists yet, so load has nothing to apply. The tick that follows sees no change
        // since the load, and the assertion shows that it writes nothing.
        Config.load();
        Config.tick();
        assertFalse(Files.exists(file), "nothing changed, so nothing is written");

        module.setActive(true);
        module.keybind.set(71);
        module.range.set(9);
        module.color.set(new BlockColor(16, 32, 48, 128));
        module.mode.set(DrawMode.Both);
        module.names.set(new ArrayList<>(List.of("Alice", "Bob")));
        // The first tick after the changes writes the file.
        Config.tick();
        assertTrue(Files.exists(file));

        // Back to defaults, as on a fresh start, then the file is read again.
        module.setActive(false);
        module.keybind.set(-1);
        module.range.set(4);
        module.color.set(new BlockColor(255, 255, 255));
        module.mode.set(DrawMode.Lines);
        module.names.set(new ArrayList<>());
        // Every value was set back by hand, so each assertion below can pass only if the value
        // came from the file.
        Config.load();

        assertTrue(module.isActive());
        assertEquals(71, module.keybind.get());
        assertEquals(9, module.range.get());
        BlockColor color = module.color.get();
        assertEquals(List.of(16, 32, 48, 128), List.of(color.r, color.g, color.b, color.a));
        assertEquals(DrawMode.Both, module.mode.get());
        assertEquals(List.of("Alice", "Bob"), module.names.get());
        // Turned off so that this module, which stays in the shared manager, is not left active
        // for other tests.
        module.setActive(false);
    }

    @Test
    void unreadableFileIsNeverOverwritten() throws Exception {
        Saved module = new Saved("broken-config-test");
        ModuleManager.get().add(module);
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{ not json");

        // Load fails with a RuntimeException on text that is not JSON. After that, a changed
        // setting and a tick must leave the file's bytes exactly as they were.
        assertThrows(RuntimeException.class, Config::load);
        module.range.set(7);
        Config.tick();
        assertEquals("{ not json", Files.readString(file));
    }

    @Test
    void aBadValueIsSkippedAndTheRestLoads() throws Exception {
        Saved first = new Saved("bad-value-test-a");
        Saved second = new Saved("bad-value-test-b");
        ModuleManager.get().add(first);
        ModuleManager.get().add(second);
        Files.createDirectories(file.getParent());
        // The keybind "x" and the range "many" cannot be read as numbers. The mode "Both", in the
        // same settings object, can be read, and so can all of the second module.
        Files.writeString(file, """
                {"bad-value-test-a": {"keybind": "x", "settings": {"range": "many", "mode": "Both"}},
                 "bad-value-test-b": {"active": true, "keybind": 71}}""");

        Config.load();
        // -1 and 4 are the defaults for keybind and range, so the two bad values were skipped,
        // while mode still took the saved Both.
        assertEquals(List.of(-1, 4, DrawMode.Both), List.of(first.keybind.get(), first.range.get(), first.mode.get()));
        assertTrue(second.isActive());
        assertEquals(71, second.keybind.get());
        second.setActive(false);
        Config.tick();
        // Turning the module off and ticking rewrites the file with active set to false, which
        // shows that the skipped values did not stop later saves.
        assertFalse(JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("bad-value-test-b").get("active").getAsBoolean(), "saving goes on");
    }
}
