package dev.dex.client.modules.codeengine;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_310;

/** Module with user parameters and backend support for its render passes. */
public abstract class CodeModule extends dev.dex.client.module.Module {
    protected static final class_310 client = class_310.method_1551();

    protected CodeModule(String name, String description, Category category) {
        super(name, category, description);
        CodeRender.register(this);
    }

    public void worldRender(float tickDelta) {
    }

    protected <S extends Parameter<?>> S add(S parameter) {
        super.setting((Setting<?>) parameter);
        return parameter;
    }

    protected void addSettings(Setting<?>[] settings) {
        for (var s : settings) {
            setting(s);
        }
    }

    public String detail() {
        return null;
    }

    @Override
    public String status() {
        String detail = detail();
        return enabled() && ready() && detail != null ? detail : super.status();
    }

    public static abstract class Parameter<T> extends Setting<T> {
        protected T value;
        private Supplier<Boolean> visible = () -> true;

        protected Parameter(String name, T value) {
            super(name, value);
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }

        public T getValue() {
            return value;
        }

        public void visibleWhen(Supplier<Boolean> visible) {
            this.visible = visible;
        }

        public boolean visible() {
            return visible.get();
        }

        @Override
        public JsonElement json() {
            if (value instanceof Number n) {
                return new JsonPrimitive(n);
            }
            if (value instanceof Boolean b) {
                return new JsonPrimitive(b);
            }
            return new JsonPrimitive(value.toString());
        }
    }

    public static final class BooleanSetting extends Parameter<Boolean> {
        public BooleanSetting(String name, boolean value) {
            super(name, value);
        }

        @Override
        public void parse(String text) {
            if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
                throw new IllegalArgumentException("Use true or false");
            }
            value = Boolean.parseBoolean(text);
        }
    }

    public static final class NumberSetting extends Parameter<Double> {
        public final double min;
        public final double max;
        public final double step;

        public NumberSetting(String name, double value, double min, double max, double step) {
            super(name, value);
            this.min = min;
            this.max = max;
            this.step = step;
        }

        public int getValueInt() {
            return value.intValue();
        }

        public float getValueFloat() {
            return value.floatValue();
        }

        @Override
        public void parse(String text) {
            double n = Double.parseDouble(text);
            if (!Double.isFinite(n) || n < min || n > max) {
                throw new IllegalArgumentException("Range: " + min + ".." + max);
            }
            value = n;
        }
    }

    public static final class ModeSetting extends Parameter<String> {
        public final List<String> choices;

        public ModeSetting(String name, String value, String... choices) {
            super(name, value);
            this.choices = List.of(choices);
        }

        public String getMode() {
            return value;
        }

        public boolean check(String mode) {
            return value.equals(mode);
        }

        @Override
        public void parse(String text) {
            value = choices.stream().filter(s -> s.equalsIgnoreCase(text)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Use " + String.join(", ", choices)));
        }
    }

    public static final class ColorSetting extends Parameter<Integer> {
        public ColorSetting(String name, int value) {
            super(name, value);
        }

        @Override
        public void parse(String text) {
            if (text.startsWith("#")) {
                String hex = text.substring(1);
                if (hex.length() != 6 && hex.length() != 8) {
                    throw new IllegalArgumentException("Use #RRGGBB or #AARRGGBB");
                }
                value = (int) Long.parseLong(hex, 16);
                if (hex.length() == 6) {
                    value |= 0xFF000000;
                }
            } else {
                value = Integer.parseInt(text);
            }
        }
    }

    public static final class StringSetting extends Parameter<String> {
        private final int max;

        public StringSetting(String name, String value, int max) {
            super(name, value);
            this.max = max;
        }

        @Override
        public void parse(String text) {
            if (text.length() > max) {
                throw new IllegalArgumentException("Maximum " + max + " characters");
            }
            value = text;
        }
    }
}
