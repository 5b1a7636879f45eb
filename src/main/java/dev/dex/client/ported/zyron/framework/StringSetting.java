/*
 * A plain text setting built through its Builder, which sets the default value and the placeholder
 * to empty strings. The placeholder is kept in a public final field.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class StringSetting extends Setting<String> {
    public final String placeholder;

    private StringSetting(Builder builder) {
        super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
        this.placeholder = builder.placeholder;
    }

    @Environment(EnvType.CLIENT)
    public static final class Builder extends SettingBuilder<Builder, StringSetting, String> {
        private String placeholder = "";

        public Builder() {
            this.defaultValue = "";
        }

        public Builder placeholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        @Override
        public StringSetting build() {
            return new StringSetting(this);
        }
    }

    @Override
    protected String parseValue(String serialized) {
        // Stored text, null included, comes back unchanged, with no trimming or length limit.
        return serialized;
    }
}
