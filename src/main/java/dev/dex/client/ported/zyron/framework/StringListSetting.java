package dev.dex.client.ported.zyron.framework;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class StringListSetting extends Setting<List<String>> {
    private StringListSetting(Builder builder) {
        super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
    }

    /**
     * Entries are split on ',' and trimmed; blank entries are dropped, so "a, ,b" gives [a, b].
     */
    @Override
    protected List<String> parseValue(String input) {
        List<String> parsed = new ArrayList<>();
        for (String entry : input.split(",")) {
            if (!entry.isBlank()) {
                parsed.add(entry.trim());
            }
        }
        return parsed;
    }

    @Environment(EnvType.CLIENT)
    public static final class Builder extends SettingBuilder<Builder, StringListSetting, List<String>> {
        public Builder() {
            this.defaultValue = new ArrayList<>();
        }

        @Override
        public StringListSetting build() {
            return new StringListSetting(this);
        }
    }
}
