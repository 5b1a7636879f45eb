// Stand-in for Minecraft's Window (see README: stubs/): the keys held down now (the host presses
// and releases them), and the scaled size the HUD is laid out in.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private final Set<Integer> keys = new HashSet<>();
    /**
     * Fixed until set; the game's window computes these from framebuffer size and GUI scale.
     */
    public int scaledWidth = 427, scaledHeight = 240;

    public long method_4490() { return 1L; }  // getHandle: the stand-in has no native window

    // Like the game's keyboard and mouse handlers, a press or release also sets the key bindings on it.
    public void press(int key) { keys.add(key); class_304.method_1416(new class_3675.class_306(key), true); }
    public void release(int key) { keys.remove(key); class_304.method_1416(new class_3675.class_306(key), false); }
    public boolean isPressed(int key) { return keys.contains(key); }
}
