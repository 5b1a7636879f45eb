/*
 * Checks text parsing for three Setting kinds. parse returns whether the text was accepted, and
 * onChanged fires only when the stored value actually changes. IntSetting trims, clamps into its
 * range and refuses non-numbers. KeybindSetting accepts some codes, refuses others and turns
 * negative codes into -1. StringListSetting splits on commas and drops blanks.
 */
package dev.dex.client.ported.zyron.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.render.IgnoredPlayersScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsTest {
    @Test
    void numbersAreClampedAndBadTextLeavesTheValue() {
        List<Integer> changes = new ArrayList<>();
        Setting<Integer> delay = new IntSetting.Builder().name("delay").defaultValue(1).range(0, 20).onChanged(changes::add).build();

        // " 7 " is accepted with its spaces, so the text is trimmed before it is read.
        assertTrue(delay.parse(" 7 "));
        // 50 lies above the range 0 to 20. It is accepted and clamped to 20, not refused.
        assertTrue(delay.parse("50"));
        assertEquals(20, delay.get());
        // Refused text and null both return false, keep 20 and fire no change.
        assertFalse(delay.parse("seven"));
        assertFalse(delay.parse(null));
        assertEquals(20, delay.get());
        // Accepted text that gives the current value is not an error, and not a change.
        assertTrue(delay.parse("20"));
        assertEquals(List.of(7, 20), changes);
    }

    @Test
    void keybindsAcceptKeysAndMouseButtonsOnly() {
        Setting<Integer> key = new KeybindSetting.Builder().name("key").build();
        assertEquals(-1, key.get());

        // A refused code such as 500 leaves the earlier binding of 1003 in place.
        assertTrue(key.parse("1003"));
        assertEquals(1003, key.get());
        assertFalse(key.parse("500"));
        assertEquals(1003, key.get());
        // -7 is accepted but stored as -1, the same unbound value the builder starts with.
        assertTrue(key.parse("-7"));
        assertEquals(-1, key.get());
    }

    @Test
    void nameListsDropBlanksAndMatchIgnoringCase() {
        Setting<List<String>> names = new StringListSetting.Builder().name("ignored").defaultValue(new ArrayList<>(List.of("ExamplePlayer"))).build();

        // "Alice, ,bob," gives Alice and bob: each piece is trimmed, empty pieces are dropped and
        // case is kept. The default ExamplePlayer is replaced, not appended to.
        assertTrue(names.parse("Alice, ,bob,"));
        assertEquals(List.of("Alice", "bob"), names.get());
        // matches trims the name and ignores case, matches nothing for null, and no longer matches
        // the replaced default.
        assertTrue(IgnoredPlayersScreen.matches(names, " BOB "));
        assertFalse(IgnoredPlayersScreen.matches(names, "ExamplePlayer"));
        assertFalse(IgnoredPlayersScreen.matches(names, null));
    }
}
