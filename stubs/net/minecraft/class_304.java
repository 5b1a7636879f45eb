// Stand-in for Minecraft's KeyBinding (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_304 {
    public boolean method_1434() { return false; }  // isPressed
    public void method_23481(boolean arg0) {  }  // setPressed
    public class_3675.class_306 method_1429() { return null; }  // getDefaultKey
    public static void method_1416(class_3675.class_306 arg0, boolean arg1) {  }  // setKeyPressed
}
