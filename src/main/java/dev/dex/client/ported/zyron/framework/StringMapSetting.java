/*
 * Stores a string-to-string map setting that always goes through copyOf, which the constructor,
 * set and parseValue all call. Keys keep only ASCII letters, digits and underscores, up to 16
 * characters. Values lose control characters and code point 0x00A7 along with the code point after
 * it, up to 32 characters. At most 64 entries are kept. serialize writes entries as Base64url
 * key:value pairs joined by ';', and parseValue reads that form back.
 */
package dev.dex.client.ported.zyron.framework;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class StringMapSetting extends Setting<Map<String, String>> {
    private static final int MAX_ENTRIES = 64;
    private static final int MAX_KEY_LENGTH = 16;
    private static final int MAX_VALUE_LENGTH = 32;

    private StringMapSetting(Builder builder) {
        super(builder.name, builder.description, copyOf(builder.defaultValue), builder.visible, builder.onChanged);
    }

    @Override
    public boolean set(Map<String, String> value) {
        // A null map is refused with false before the superclass sees it; any other map is swapped
        // for its sanitised copy, so the caller's own map object is not passed on.
        return value != null && super.set(copyOf(value));
    }

    @Override
    protected Map<String, String> parseValue(String serialized) {
        LinkedHashMap<String, String> parsed = new LinkedHashMap<>();
        if (serialized == null || serialized.isBlank()) {
            return parsed;
        }

        // Tokens must look like key:value; a token whose colon is missing, first or last is
        // skipped, and so is the empty piece left by a doubled ';'.
        for (String token : serialized.split(";")) {
            int separator = token.indexOf(':');
            if (separator <= 0 || separator >= token.length() - 1) {
                continue;
            }

            try {
                String key = decodeBase64Url(token.substring(0, separator));
                String value = decodeBase64Url(token.substring(separator + 1));
                parsed.put(key, value);
            } catch (IllegalArgumentException ignored) {
                // Skip entries that aren't valid Base64 so the remaining entries still load.
            }
        }

        // Decoded text still passes through copyOf, so stored entries with illegal keys or values
        // are trimmed or dropped like any other input.
        return copyOf(parsed);
    }

    public String serialize() {
        // Unpadded Base64url of the UTF-8 bytes never contains ':' or ';', so the separators stay
        // unambiguous; an empty map gives an empty string.
        return get().entrySet().stream()
                .map(entry -> encodeBase64Url(entry.getKey()) + ":" + encodeBase64Url(entry.getValue()))
                .collect(Collectors.joining(";"));
    }

    public static Map<String, String> copyOf(Map<String, String> source) {
        LinkedHashMap<String, String> copy = new LinkedHashMap<>();
        if (source == null) {
            return copy;
        }

        for (Map.Entry<String, String> entry : source.entrySet()) {
            // The cap is checked before each entry, so once 64 are held, later entries are ignored
            // even if they would only replace an existing key.
            if (copy.size() >= MAX_ENTRIES) {
                break;
            }

            String key = sanitizeKey(entry.getKey());
            String value = sanitizeValue(entry.getValue());
            // An entry is dropped when its key or value sanitises to empty, or when the key equals
            // the value ignoring case.
            if (key.isEmpty() || value.isEmpty() || key.equalsIgnoreCase(value)) {
                continue;
            }

            String existingKey = null;
            // Keys are unique ignoring case, and the later entry wins and moves to the end:
            // {Foo=a, bar=b, foo=c} becomes {bar=b, foo=c}.
            for (String candidate : copy.keySet()) {
                if (candidate.equalsIgnoreCase(key)) {
                    existingKey = candidate;
                    break;
                }
            }
            if (existingKey != null) {
                copy.remove(existingKey);
            }
            copy.put(key, value);
        }

        return copy;
    }

    private static String sanitizeKey(String raw) {
        if (raw == null) {
            return "";
        }

        String stripped = raw.strip();
        StringBuilder sanitized = new StringBuilder(Math.min(stripped.length(), MAX_KEY_LENGTH));
        int cursor = 0;
        // Disallowed characters are skipped rather than ending the scan, so " my-key 1" becomes
        // "mykey1".
        while (cursor < stripped.length() && sanitized.length() < MAX_KEY_LENGTH) {
            int codePoint = stripped.codePointAt(cursor);
            cursor += Character.charCount(codePoint);
            if (codePoint == '_'
                    || (codePoint >= '0' && codePoint <= '9')
                    || (codePoint >= 'A' && codePoint <= 'Z')
                    || (codePoint >= 'a' && codePoint <= 'z')) {
                sanitized.appendCodePoint(codePoint);
            }
        }

        return sanitized.toString();
    }

    private static String sanitizeValue(String raw) {
        if (raw == null) {
            return "";
        }

        StringBuilder sanitized = new StringBuilder();
        boolean skipNextCodePoint = false;
        int cursor = 0;

        // The limit counts characters before the final strip, so leading spaces use up room.
        while (cursor < raw.length() && sanitized.length() < MAX_VALUE_LENGTH) {
            int codePoint = raw.codePointAt(cursor);
            cursor += Character.charCount(codePoint);

            if (skipNextCodePoint) {
                skipNextCodePoint = false;
                continue;
            }

            if (codePoint == 0x00A7) {
                skipNextCodePoint = true;
                continue;
            }

            if (Character.isISOControl(codePoint)) {
                continue;
            }

            sanitized.appendCodePoint(codePoint);
        }

        return sanitized.toString().strip();
    }

    private static String encodeBase64Url(String value) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    private static String decodeBase64Url(String value) {
        // Text outside the Base64url alphabet throws IllegalArgumentException, which parseValue
        // catches; bytes that are not valid UTF-8 become replacement characters.
        return new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8);
    }

    @Environment(EnvType.CLIENT)
    public static final class Builder extends SettingBuilder<Builder, StringMapSetting, Map<String, String>> {
        public Builder() {
            // With no explicit default, the setting starts as an empty map.
            this.defaultValue = new LinkedHashMap<>();
        }

        @Override
        public StringMapSetting build() {
            return new StringMapSetting(this);
        }
    }
}
