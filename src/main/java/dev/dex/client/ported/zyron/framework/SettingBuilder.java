package dev.dex.client.ported.zyron.framework;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Each setter returns the concrete builder, so calls chain without casts.
 */
@Environment(EnvType.CLIENT)
public abstract class SettingBuilder<B extends SettingBuilder<B, S, T>, S extends Setting<T>, T> {
    protected String name;
    protected String description = "";
    protected T defaultValue;
    protected VisibilityCondition visible;
    protected Consumer<T> onChanged;

    public B name(String name) {
        this.name = name;
        return this.self();
    }

    public B description(String description) {
        this.description = description;
        return this.self();
    }

    public B defaultValue(T value) {
        this.defaultValue = value;
        return this.self();
    }

    public B visible(VisibilityCondition visible) {
        this.visible = visible;
        return this.self();
    }

    public B onChanged(Consumer<T> onChanged) {
        this.onChanged = onChanged;
        return this.self();
    }

    public abstract S build();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B)this;
    }
}
