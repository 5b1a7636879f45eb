package dev.dex.client.ported;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import dev.dex.client.ported.zyron.framework.BlockColorSetting;
import dev.dex.client.ported.zyron.framework.BlockListSetting;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.EntityListSetting;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.KeybindSetting;
import dev.dex.client.ported.zyron.framework.StringMapSetting;
import dev.dex.client.setting.Setting;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_2248;
import net.minecraft.class_7923;

public final class ImportedSetting extends Setting<Object> {
    public final dev.dex.client.ported.zyron.framework.Setting<?> source;

    public ImportedSetting(dev.dex.client.ported.zyron.framework.Setting<?> source) {
        super(source.name, source.get());
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get() instanceof Boolean ? source.get() : text();
    }

    @Override
    public void parse(String value) {
        if (!source.parse(value)) throw new IllegalArgumentException("Invalid value for " + name);
    }

    public boolean keybind() {
        return source instanceof KeybindSetting;
    }

    public List<String> choices() {
        return source instanceof EnumSetting ? source.getSuggestions() : List.of();
    }

    private String text() {
        Object value = source.get();
        if (source instanceof BlockColorSetting blockColor) return blockColor.serialize();
        if (source instanceof StringMapSetting stringMap) return stringMap.serialize();
        if (source instanceof EntityListSetting entityList) return entityList.serialize();
        if (source instanceof BlockListSetting) {
            return ((List<?>) value).stream()
                    .map(b -> class_7923.field_41175.method_10221((class_2248) b).toString())
                    .collect(Collectors.joining(","));
        }
        if (value instanceof Color c) {
            return String.format("%02x%02x%02x%02x", c.r, c.g, c.b, c.a);
        }
        if (value instanceof List<?> l) {
            return l.stream().map(Object::toString).collect(Collectors.joining(","));
        }
        if (value instanceof Enum<?> e) return e.name();
        return String.valueOf(value);
    }

    @Override
    public JsonElement json() {
        return new JsonPrimitive(text());
    }
}
