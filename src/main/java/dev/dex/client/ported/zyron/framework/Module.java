package dev.dex.client.ported.zyron.framework;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * A module is driven only through the event bus: it is subscribed while active, so its
 * SubscribeEvent methods run from activation until deactivation.
 */
@Environment(EnvType.CLIENT)
public abstract class Module {
    protected final class_310 mc = class_310.method_1551();
    public final Category category;
    public String name;
    public String title;
    public final String description;
    public final Settings settings = new Settings();
    /**
     * Kept out of the settings groups; the client tick toggles the module when it is pressed.
     */
    public final KeybindSetting keybind = new KeybindSetting.Builder().name("keybind").description("Key that toggles this module.").build();
    /**
     * Volatile because scan threads read it.
     */
    private volatile boolean active;

    protected Module(Category category, String name, String description) {
        this.category = category;
        this.name = name;
        this.title = Module.titleOf(name);
        this.description = description;
    }

    /**
     * Changes the id; the title follows it.
     */
    public void rename(String name) {
        this.name = name;
        this.title = Module.titleOf(name);
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            Zyron.EVENT_BUS.subscribe(this);
            this.onActivate();
        } else {
            this.onDeactivate();
            Zyron.EVENT_BUS.unsubscribe(this);
        }
    }

    public void toggle() {
        this.setActive(!this.active);
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void info(String message, Object... args) {
        this.chat("", message, args);
    }

    public void warning(String message, Object... args) {
        this.chat("\u00a7e", message, args);
    }

    public void error(String message, Object... args) {
        this.chat("\u00a7c", message, args);
    }

    /**
     * The text is formatted only when arguments are given, so a lone '%' prints as it is. With
     * no player the line is dropped.
     */
    private void chat(String color, String message, Object... args) {
        if (this.mc.field_1724 == null) {
            return;
        }
        String text = args.length == 0 ? message : String.format(message, args);
        this.mc.field_1724.method_7353(class_2561.method_43470("[Dex Client] " + color + text), false);
    }

    /**
     * "auto-totem" becomes "Auto Totem".
     */
    private static String titleOf(String name) {
        return Arrays.stream(name.split("-")).filter(word -> !word.isEmpty()).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
    }
}
