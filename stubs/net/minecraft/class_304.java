// Stand-in for Minecraft's KeyBinding (see README: stubs/): a named action with its key and a
// pressed flag; the window presses the bindings of the keys and buttons it gets (mouse buttons are
// codes 0-7, keyboard keys GLFW codes from 32).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    private final class_3675.class_306 defaultKey;
    private boolean pressed;

    public class_304(String name, int code) {
        this.name = name;
        defaultKey = new class_3675.class_306(code);
        synchronized (ALL) { ALL.add(this); }
    }

    public boolean method_1434() { return pressed; }  // isPressed
    public void method_23481(boolean value) { pressed = value; }  // setPressed
    public class_3675.class_306 method_1429() { return defaultKey; }  // getDefaultKey

    /** setKeyPressed: sets every binding on the key. */
    public static void method_1416(class_3675.class_306 key, boolean value) {
        synchronized (ALL) { for (class_304 b : ALL) if (b.defaultKey.equals(key)) b.pressed = value; }
    }
}
