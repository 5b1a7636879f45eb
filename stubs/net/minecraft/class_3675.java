// Stand-in for Minecraft's InputUtil (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3675 {
    public static boolean method_15987(class_1041 arg0, int arg1) { return false; }  // isKeyPressed(window, key) — takes the Window object in this version

    // Stand-in for client/util/InputUtil$Key
    public static class class_306 {
    }
}
