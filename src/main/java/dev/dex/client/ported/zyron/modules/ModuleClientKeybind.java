/*
 * Registers the menu-opening keybind as a module with no behavior of its own. The constructor
 * presets the inherited keybind to the right Shift key, so the menu has a binding before the user
 * changes it.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.lwjgl.glfw.GLFW;

/**
 * Holds the configurable keybind that opens the Dex Client menu.
 */
@Environment(EnvType.CLIENT)
public final class ModuleClientKeybind extends dev.dex.client.ported.zyron.framework.Module {
    public static final int DEFAULT_MENU_KEY = GLFW.GLFW_KEY_RIGHT_SHIFT;

    public ModuleClientKeybind(Category category) {
        super(category, "client-keybind", "Selects the keyboard or mouse button that opens the Dex Client menu.");
        this.keybind.set(DEFAULT_MENU_KEY);
    }
}
