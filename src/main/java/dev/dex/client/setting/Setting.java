/*
 * Parses a setting from text and writes it to JSON by the runtime type of its current value, so
 * the initial value fixes the type. A null initial value matches no branch, so parse always throws
 * for it.
 */
package dev.dex.client.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * A named module setting holding a Boolean, Integer or String. Subclasses may keep their own value
 * and override get(), so every other member reads the value through get().
 */
public class Setting<T> {
    public final String name;
    private T value;
    private final int min, max;

    /**
     * Uses the full int range, so an Integer setting made this way is limited only by what
     * parseInt accepts.
     */
    public Setting(String name, T value) { this(name, value, Integer.MIN_VALUE, Integer.MAX_VALUE); }

    /** An Integer setting limited to min..max. */
    public Setting(String name, T value, int min, int max) {
        this.name = name;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public T get() { return value; }

    /** Sets the value from text by the type of the current value; bad or out-of-range text throws IllegalArgumentException. */
    @SuppressWarnings("unchecked")
    public void parse(String text) {
        Object current = get();
        if (current instanceof Boolean) {
            String t = text.trim();
            // Case-insensitive, so TRUE parses to true; any other text throws and leaves the value
            // as it was.
            if (!t.equalsIgnoreCase("true") && !t.equalsIgnoreCase("false")) throw new IllegalArgumentException("Use true or false");
            value = (T) Boolean.valueOf(t);
        } else if (current instanceof Integer) {
            int n;
            // The text is trimmed first, so " 40 " parses as 40, and a number beyond the int range
            // throws as well.
            try { n = Integer.parseInt(text.trim()); } catch (NumberFormatException e) { throw new IllegalArgumentException("Not a whole number: " + text); }
            // The bounds are inclusive: with 8..48, 48 is accepted and 49 throws.
            if (n < min || n > max) throw new IllegalArgumentException("Range: " + min + ".." + max);
            value = (T) Integer.valueOf(n);
        } else if (current instanceof String) {
            // Strings are stored exactly as given, without trimming.
            value = (T) text;
        } else {
            throw new IllegalArgumentException("Cannot set " + name + " from text");
        }
    }

    public JsonElement json() {
        Object v = get();
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        // Strings are written as JSON strings, and a null value becomes the text null.
        return new JsonPrimitive(String.valueOf(v));
    }
}
