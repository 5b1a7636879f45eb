/*
 * A keybind setting whose parse also rejects the gap between keyboard and mouse codes, on top of
 * Setting's -1 to 1007 range.
 */
package dev.dex.client.setting;

/** A module's toggle key: below 0 unbound, 0-348 keyboard keys, 1000-1007 mouse buttons 0-7. */
public final class KeybindSetting extends Setting<Integer> {
    public KeybindSetting() { super("keybind", -1, -1, 1007); }

    @Override
    public void parse(String text) {
        int previous = get();
        super.parse(text);
        if (get() > 348 && get() < 1000) {
            // The base parse has already stored the new value, so the previous one is restored
            // before throwing; with 40 bound, text 500 is stored and then 40 is put back.
            super.parse(Integer.toString(previous));
            throw new IllegalArgumentException("Keys are 0..348, mouse buttons 1000..1007");
        }
    }

    /** A key or mouse button code as the screen shows it. */
    public static String text(int key) {
        // -1 shows "none", 1002 shows "mouse 2", and 65 shows "key 65".
        return key < 0 ? "none" : key >= 1000 ? "mouse " + (key - 1000) : "key " + key;
    }
}
