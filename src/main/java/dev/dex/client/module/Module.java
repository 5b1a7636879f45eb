package dev.dex.client.module;

import dev.dex.client.setting.KeybindSetting;
import dev.dex.client.setting.Setting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

public abstract class Module {
    public final String name, description;
    public final Category category;
    private boolean enabled;
    private final List<Setting<?>> settings = new ArrayList<>();
    protected final class_310 mc = class_310.method_1551();

    protected Module(String name, Category category, String description) {
        this.name = name;
        this.category = category;
        this.description = description;
    }

    protected <T> Setting<T> setting(Setting<T> setting) {
        settings.add(setting);
        return setting;
    }
    /** Adds a keybind setting unless the module already has one. */
    public void ensureKeybind() { if (settings.stream().noneMatch(s -> s.name.equals("keybind"))) settings.add(new KeybindSetting()); }
    public List<Setting<?>> settings() { return List.copyOf(settings); }

    public boolean enabled() { return enabled; }
    public void toggle() { setEnabled(!enabled); }
    public void setEnabled(boolean value) {
        if (enabled == value) return;
        enabled = value;
        reset();
    }

    /** Any state that must never survive a module or world transition. */
    public void reset() {}

    public void tick() {}
    public void render(class_332 context) {}
    /** Called on the client thread for packets sent or received on the current connection. */
    public void packet(dev.dex.client.event.DexEvents.PacketEvent event) {}

    /** Short, module-owned activity sentence shown while the module is enabled and ready. */
    protected String activity = "Ready";

    /** Describes what the enabled module is currently doing without exposing its implementation state. */
    public String status() {
        if (!enabled()) return "Disabled";
        if (!ready()) return "Waiting for a world";
        return activity;
    }

    public boolean ready() { return mc.field_1724 != null && mc.field_1687 != null && mc.field_1761 != null && !mc.field_1724.method_29504(); }

    public void notify(String message) {
        if (mc.field_1724 == null) return;
        mc.field_1724.method_7353(net.minecraft.class_2561.method_43470("[Dex Client] " + message), false);
        dev.dex.client.event.DexEvents.NOTIFICATION.invoker().accept(message);
    }
}
