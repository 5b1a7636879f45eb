package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A key or mouse button: 0-348 are GLFW key codes, 1000-1007 mouse buttons 0-7, and -1 (the
 * default) is unbound.
 */
@Environment(EnvType.CLIENT)
public final class KeybindSetting extends Setting<Integer> {
    private KeybindSetting(Builder builder) {
        super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
    }

    /**
     * Any negative number reads as unbound; other numbers outside the two ranges are rejected.
     */
    @Override
    protected Integer parseValue(String input) {
        int bind = Integer.parseInt(input.trim());
        if (bind < 0) {
            return -1;
        }
        if (bind > 348 && (bind < 1000 || bind > 1007)) {
            throw new IllegalArgumentException("Not a key or mouse button: " + bind);
        }
        return bind;
    }

    @Environment(EnvType.CLIENT)
    public static final class Builder extends SettingBuilder<Builder, KeybindSetting, Integer> {
        public Builder() {
            this.defaultValue = -1;
        }

        @Override
        public KeybindSetting build() {
            return new KeybindSetting(this);
        }
    }
}
