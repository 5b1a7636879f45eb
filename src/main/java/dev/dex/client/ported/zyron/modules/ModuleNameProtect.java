/*
 * Rewrites text as it is rendered, swapping the name read through mc.method_1548() and every key
 * of the friend map for the configured replacement names. There are three static entry points, for
 * plain strings, class_5348 and class_5481. Each goes through the last constructed instance and
 * returns its input unchanged when there is none, when the module is inactive, or when
 * mc.method_1548() is null. Each call rebuilds the replacement list from the settings, longest
 * source first, then scans the text and takes the first entry that matches case-insensitively with
 * no ASCII letter, digit or underscore on either side. Ordered text is flattened to one string so
 * names spanning style runs still match, and the result keeps per-code-point styles.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringMapSetting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2583;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class ModuleNameProtect extends dev.dex.client.ported.zyron.framework.Module {
    private static final int MAX_MATCH_LENGTH = 32;
    /**
     * Set by the constructor. Each static entry point reads it into a local once, so one call sees
     * a single module, and passes text through while it is null.
     */
    private static ModuleNameProtect instance;

    private final Setting<String> protectedName = settings.getDefaultGroup().add(new StringSetting.Builder()
        .name("your-protected-name")
        .description("Name shown instead of your real Minecraft account name on this screen only.")
        .placeholder("Protected name")
        .defaultValue("Protected Player")
        .build());

    /**
     * Maps each friend name to the name drawn in its place. Entries that strip to an empty side,
     * or equal their replacement ignoring case, are dropped when the list is built.
     */
    private final StringMapSetting protectFriends = addStringMapSetting(new StringMapSetting.Builder()
        .name("protect-friends")
        .description("Opens a menu for protecting multiple friends with local fake names.")
        .build());

    public ModuleNameProtect(Category category) {
        super(category, "name-protect", "Replaces selected Minecraft names only while rendering on your screen.");
        instance = this;
    }

    /**
     * Registers the setting in the default group and returns it, so the field initializer can keep
     * a typed reference.
     */
    private StringMapSetting addStringMapSetting(StringMapSetting setting) {
        settings.getDefaultGroup().add(setting);
        return setting;
    }

    public static String replaceRenderedString(String text) {
        ModuleNameProtect module = instance;
        return module == null ? text : module.replaceInString(text);
    }

    /**
     * Replaces within each styled segment separately, so a name split across two segments is not
     * matched here. Segments are rebuilt with their own styles and joined by method_29432, and the
     * original is returned if the visit produced no segments.
     */
    public static class_5348 replaceRenderedVisitable(class_5348 text) {
        ModuleNameProtect module = instance;
        if (module == null || text == null || !module.shouldReplace()) return text;

        List<class_5348> parts = new ArrayList<>();
        text.method_27658((style, string) -> {
            parts.add(class_5348.method_29431(module.replaceInString(string), style));
            return Optional.empty();
        }, class_2583.field_24360);
        return parts.isEmpty() ? text : class_5348.method_29432(parts);
    }

    public static class_5481 replaceRenderedOrdered(class_5481 text) {
        ModuleNameProtect module = instance;
        if (module == null || text == null || !module.shouldReplace()) return text;
        return module.replaceInOrderedText(text);
    }

    /**
     * Steps one code point when nothing matches and the whole source length when something does,
     * so replaced text is never rescanned. Example: real name Steve, protected name Alex, "hi
     * steve!" becomes "hi Alex!". The same input object comes back when nothing was replaced.
     */
    private String replaceInString(String input) {
        if (input == null || input.isEmpty() || !shouldReplace()) return input;

        List<NameReplacement> replacements = collectReplacements();
        if (replacements.isEmpty()) return input;

        StringBuilder output = new StringBuilder(input.length());
        boolean changed = false;
        for (int index = 0; index < input.length();) {
            NameReplacement replacement = findReplacementAt(input, index, replacements);
            if (replacement == null) {
                int codePoint = input.codePointAt(index);
                output.appendCodePoint(codePoint);
                index += Character.charCount(codePoint);
                continue;
            }

            output.append(replacement.replacement);
            index += replacement.source.length();
            changed = true;
        }

        return changed ? output.toString() : input;
    }

    private class_5481 replaceInOrderedText(class_5481 text) {
        List<StyledCodePoint> original = new ArrayList<>();
        // Collects every code point with its style; returning true keeps the visit going to the
        // end.
        text.accept((index, style, codePoint) -> {
            original.add(new StyledCodePoint(codePoint, style));
            return true;
        });
        if (original.isEmpty()) return text;

        // Flatten to a plain string, remembering where each styled code point starts
        StringBuilder flattened = new StringBuilder(original.size());
        // Holds one more entry than original: entry i is where code point i starts in the
        // flattened string, and the last entry is its total length. Example: "a" followed by a
        // two-char supplementary code point gives offsets 0, 1, 3.
        List<Integer> offsets = new ArrayList<>(original.size() + 1);
        for (StyledCodePoint codePoint : original) {
            offsets.add(flattened.length());
            flattened.appendCodePoint(codePoint.codePoint);
        }
        offsets.add(flattened.length());

        String plain = flattened.toString();
        List<NameReplacement> replacements = collectReplacements();
        if (replacements.isEmpty()) return text;

        List<StyledCodePoint> output = new ArrayList<>();
        boolean changed = false;
        // Matches are only tried where an original code point begins, never inside a surrogate
        // pair.
        for (int originalIndex = 0; originalIndex < original.size();) {
            int plainIndex = offsets.get(originalIndex);
            NameReplacement replacement = findReplacementAt(plain, plainIndex, replacements);
            if (replacement == null) {
                output.add(original.get(originalIndex++));
                continue;
            }

            // The replacement takes the style of the first replaced code point
            class_2583 style = original.get(originalIndex).style;
            replacement.replacement.codePoints().forEach(codePoint -> output.add(new StyledCodePoint(codePoint, style)));
            // Every original code point that starts before the match end is skipped, so the
            // replaced name's code points are dropped whatever styles they carried.
            int replacementEnd = plainIndex + replacement.source.length();
            changed = true;
            while (originalIndex < original.size() && offsets.get(originalIndex) < replacementEnd) originalIndex++;
        }

        if (!changed) return text;
        // Replays output, advancing index by the char count of each code point, and returns false
        // as soon as the visitor does.
        return visitor -> {
            int index = 0;
            for (StyledCodePoint codePoint : output) {
                if (!visitor.accept(index, codePoint.style, codePoint.codePoint)) return false;
                index += Character.charCount(codePoint.codePoint);
            }
            return true;
        };
    }

    /**
     * collectReplacements dereferences mc.method_1548() without a check, so it may only run after
     * this returns true. replaceInOrderedText relies on its caller having checked.
     */
    private boolean shouldReplace() {
        return isActive() && mc.method_1548() != null;
    }

    /**
     * Rebuilt on every call, so setting changes apply to the next rendered text. The account name
     * is added first, and List.sort is stable, so it wins over a friend entry of equal length.
     * Example: with friend keys "Bob" and "Bob Smith", sorting lets "Bob Smith" match whole;
     * otherwise "Bob" could match its start, since a space is not a word character.
     */
    private List<NameReplacement> collectReplacements() {
        List<NameReplacement> replacements = new ArrayList<>(2);
        String realName = stripFormatting(mc.method_1548().method_1676());
        String protectedValue = stripFormatting(protectedName.get());
        addReplacement(replacements, realName, protectedValue);

        protectFriends.get().forEach((friend, protectedFriendName) ->
            addReplacement(replacements, stripFormatting(friend), stripFormatting(protectedFriendName))
        );

        // Longest names first so longer matches win over their prefixes
        replacements.sort(Comparator.comparingInt((NameReplacement replacement) -> replacement.source.length()).reversed());
        return replacements;
    }

    /**
     * Empty or effectively unchanged pairs are skipped, so an empty source can never match at
     * every position.
     */
    private static void addReplacement(List<NameReplacement> replacements, String source, String replacement) {
        if (source.isEmpty() || replacement.isEmpty() || source.equalsIgnoreCase(replacement)) return;
        replacements.add(new NameReplacement(source, replacement));
    }

    // Case-insensitive match that must not be surrounded by name characters
    private static NameReplacement findReplacementAt(String input, int start, List<NameReplacement> replacements) {
        for (NameReplacement replacement : replacements) {
            int end = start + replacement.source.length();
            if (end > input.length()) continue;
            if (!input.regionMatches(true, start, replacement.source, 0, replacement.source.length())) continue;
            if (start > 0 && isWordCharacter(input.codePointBefore(start))) continue;
            if (end < input.length() && isWordCharacter(input.codePointAt(end))) continue;
            return replacement;
        }
        return null;
    }

    /**
     * Only ASCII counts, so accented letters or other scripts next to a name do not block a match.
     */
    private static boolean isWordCharacter(int codePoint) {
        return codePoint == '_'
            || (codePoint >= '0' && codePoint <= '9')
            || (codePoint >= 'A' && codePoint <= 'Z')
            || (codePoint >= 'a' && codePoint <= 'z');
    }

    // Drops section-sign formatting codes and control characters, capped at MAX_MATCH_LENGTH
    private static String stripFormatting(String value) {
        // Null becomes empty, which addReplacement then rejects.
        if (value == null) return "";

        StringBuilder output = new StringBuilder();
        boolean skipNext = false;
        // Stops once 32 chars are collected, counting output rather than input. strip() runs after
        // the cap, so surrounding whitespace can leave fewer.
        for (int index = 0; index < value.length() && output.length() < MAX_MATCH_LENGTH;) {
            int codePoint = value.codePointAt(index);
            index += Character.charCount(codePoint);

            if (skipNext) {
                skipNext = false;
            } else if (codePoint == '\u00a7') {
                // The code point after a section sign is dropped with it, so "§aSteve" yields
                // "Steve".
                skipNext = true;
            } else if (!Character.isISOControl(codePoint)) {
                output.appendCodePoint(codePoint);
            }
        }
        return output.toString().strip();
    }

    @Environment(EnvType.CLIENT)
    private static final class NameReplacement {
        private final String source;
        private final String replacement;

        private NameReplacement(String source, String replacement) {
            this.source = source;
            this.replacement = replacement;
        }

        public String source() {
            return this.source;
        }

        public String replacement() {
            return this.replacement;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof NameReplacement that) {
                    return Objects.equals(this.source, that.source) && Objects.equals(this.replacement, that.replacement);
                }

                return false;
            }
        }

        public int hashCode() {
            return Objects.hash(this.source, this.replacement);
        }

        public String toString() {
            return "NameReplacement[source=" + this.source + ", replacement=" + this.replacement + "]";
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class StyledCodePoint {
        private final int codePoint;
        private final class_2583 style;

        private StyledCodePoint(int codePoint, class_2583 style) {
            this.codePoint = codePoint;
            this.style = style;
        }

        public int codePoint() {
            return this.codePoint;
        }

        public class_2583 style() {
            return this.style;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof StyledCodePoint that) {
                    return Objects.equals(this.codePoint, that.codePoint) && Objects.equals(this.style, that.style);
                }

                return false;
            }
        }

        public int hashCode() {
            return Objects.hash(this.codePoint, this.style);
        }

        public String toString() {
            return "StyledCodePoint[codePoint=" + this.codePoint + ", style=" + this.style + "]";
        }
    }
}
