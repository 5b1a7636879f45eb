package dev.dex.client.gui;

import dev.dex.client.module.Module;
import dev.dex.client.setting.DexSettings;
import dev.dex.client.setting.KeybindSetting;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** Toggles a module when its keybind goes down, and saves; not while held, and not while a screen is open. */
public final class ModuleBindings {
    private static final Map<Module, Boolean> down = new WeakHashMap<>();

    public static void tick(List<Module> modules) {
        class_310 mc = class_310.method_1551();
        for (Module module : modules) {
            for (var setting : module.settings()) {
                if (!(setting instanceof KeybindSetting bind)) continue;
                boolean pressed = pressed(mc, bind.get());
                // The key state is followed while a screen is open too, so closing a screen with
                // the key held does not toggle the module.
                Boolean was = down.put(module, pressed);
                if (pressed && !Boolean.TRUE.equals(was) && mc.field_1755 == null) {
                    module.toggle();
                    DexSettings.save(modules);
                }
            }
        }
    }

    private static boolean pressed(class_310 mc, int key) {
        if (key >= 0 && key <= GLFW.GLFW_KEY_LAST) return class_3675.method_15987(mc.method_22683(), key);
        return key >= 1000 && key <= 1007 && GLFW.glfwGetMouseButton(mc.method_22683().method_4490(), key - 1000) == GLFW.GLFW_PRESS;
    }

    private ModuleBindings() {}
}
