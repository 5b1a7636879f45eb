/*
 * Pins how Setting.parse reads text for each value type. "TRUE" is accepted, so case is ignored,
 * but "yes" is not. Integers are trimmed and must lie within both bounds inclusive, so decimals
 * and words fail. Strings are stored verbatim. KeybindSetting starts at -1 and takes 1003 and -1
 * but rejects 500 and 1008. A parse that fails leaves the earlier value in place.
 */
package dev.dex.client.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SettingTest {
    @Test
    void parseTakesTextByTheValueTypeAndRejectsBadOrOutOfRangeInput() {
        Setting<Boolean> flag = new Setting<>("flag", false);
        flag.parse("TRUE");
        assertEquals(true, flag.get());
        assertThrows(IllegalArgumentException.class, () -> flag.parse("yes"));
        assertEquals(true, flag.get());

        // The arguments are the name, the default, the minimum and the maximum. 48 is accepted and
        // 49 is rejected, so the maximum is inclusive.
        Setting<Integer> radius = new Setting<>("radius", 24, 4, 48);
        radius.parse(" 48 ");
        assertEquals(48, radius.get());
        assertThrows(IllegalArgumentException.class, () -> radius.parse("3"));
        assertThrows(IllegalArgumentException.class, () -> radius.parse("49"));
        assertThrows(IllegalArgumentException.class, () -> radius.parse("4.5"));
        assertThrows(IllegalArgumentException.class, () -> radius.parse("true"));
        assertEquals(48, radius.get());

        Setting<String> ids = new Setting<>("ids", "");
        // No trimming or splitting happens here: the leading space and the comma survive.
        ids.parse(" dirt, stone");
        assertEquals(" dirt, stone", ids.get());

        KeybindSetting key = new KeybindSetting();
        assertEquals(-1, key.get());
        key.parse("1003");
        assertEquals(1003, key.get());
        assertThrows(IllegalArgumentException.class, () -> key.parse("500"));
        assertThrows(IllegalArgumentException.class, () -> key.parse("1008"));
        assertEquals(1003, key.get());
        key.parse("-1");
        assertEquals(-1, key.get());
    }
}
