/*
 * Tests ModuleBindings.tick with an AutoDrop module whose keybind setting is parsed from a code
 * string, pressing and releasing keys on the test client's window. Each test gets its own
 * temporary game directory through fabric.gameDir and starts with no screen open. The tests cover
 * one toggle per press rather than per held tick, no toggling while a screen is open or from a key
 * still held after the screen closes, and a mouse-button bind read through GLFW.
 */
package dev.dex.client.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.module.Module;
import dev.dex.client.modules.utility.AutoDrop;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModuleBindingsTest {
    private final class_310 mc = class_310.method_1551();
    private final class_1041 window = new class_1041();
    private Module module;

    @BeforeEach
    void setUp(@TempDir Path dir) {
        System.setProperty("fabric.gameDir", dir.toString());  // key toggles are saved there
        mc.window = window;
        mc.field_1755 = null;
        module = new AutoDrop();
        // bind() finds the setting named "keybind" with orElseThrow, so the tests fail at that
        // point if the module has none after this call.
        module.ensureKeybind();
    }

    private void bind(String key) { module.settings().stream().filter(s -> s.name.equals("keybind")).findFirst().orElseThrow().parse(key); }

    @Test
    void aKeyPressTogglesOnceAndNotWhileHeld() {
        bind("82");
        // This tick runs with the key still up; after the press, the next tick toggles once and
        // the tick after it, with the key still held, must not toggle back.
        ModuleBindings.tick(List.of(module));
        window.press(82);
        ModuleBindings.tick(List.of(module));
        ModuleBindings.tick(List.of(module));
        assertTrue(module.enabled());
        window.release(82);
        // The key has to be seen as released on a tick in between, or the second press would not
        // count as new and the module would stay on.
        ModuleBindings.tick(List.of(module));
        window.press(82);
        ModuleBindings.tick(List.of(module));
        assertFalse(module.enabled());
    }

    @Test
    void keysDoNotToggleWhileAScreenIsOpenNorWhenHeldFromBeforeItClosed() {
        bind("82");
        mc.field_1755 = new DexScreen(null);
        window.press(82);
        ModuleBindings.tick(List.of(module));
        assertFalse(module.enabled());
        mc.field_1755 = null;
        // The key is still held after the screen closes, and it must not count as a new press.
        ModuleBindings.tick(List.of(module));
        assertFalse(module.enabled());
    }

    @Test
    void aMouseButtonBindIsReadThroughGlfwAndNotToggledWhileNoButtonIsHeld() {
        bind("1003");
        ModuleBindings.tick(List.of(module));  // GLFW's natives load; the host holds no mouse button
        assertFalse(module.enabled());
    }
}
