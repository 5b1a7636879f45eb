package dev.dex.client.ported.zyron.framework;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

/**
 * A named value of a module. The default is stored as it is, without going through set, because
 * subclasses' set overrides read fields that are not assigned yet while this constructor runs.
 */
@Environment(EnvType.CLIENT)
public abstract class Setting<T> {
    public final String name;
    public final String description;
    private final VisibilityCondition visible;
    private final Consumer<T> onChanged;
    private volatile T value;

    protected Setting(String name, String description, T defaultValue, VisibilityCondition visible, Consumer<T> onChanged) {
        this.name = name;
        this.description = description == null ? "" : description;
        this.value = defaultValue;
        this.visible = visible;
        this.onChanged = onChanged;
    }

    public T get() {
        return this.value;
    }

    /**
     * Returns whether the value changed; onChanged runs only then.
     */
    public boolean set(T value) {
        if (Objects.equals(this.value, value)) {
            return false;
        }
        this.value = value;
        if (this.onChanged != null) {
            this.onChanged.accept(value);
        }
        return true;
    }

    /**
     * False when the text is rejected, and the value stays as it was. Accepted text returns true
     * even when it gives the value already held.
     */
    public boolean parse(String text) {
        T parsed;
        try {
            parsed = this.parseValue(text);
        } catch (RuntimeException exception) {
            return false;
        }
        this.set(parsed);
        return true;
    }

    protected abstract T parseValue(String text);

    public List<String> getSuggestions() {
        return List.of();
    }

    public boolean isVisible() {
        return this.visible == null || this.visible.isVisible();
    }

    /**
     * The value as text that parse accepts back: colors as RRGGBBAA, enums by name, list items
     * (blocks by registry id) joined by ','.
     */
    public String serialize() {
        T value = this.get();
        if (value instanceof Color color) {
            return String.format("%02x%02x%02x%02x", color.r, color.g, color.b, color.a);
        }
        if (value instanceof Enum<?> constant) {
            return constant.name();
        }
        if (value instanceof List<?> list) {
            return list.stream().map(item -> item instanceof class_2248 block ? class_7923.field_41175.method_10221(block).toString() : String.valueOf(item)).collect(Collectors.joining(","));
        }
        return String.valueOf(value);
    }
}
