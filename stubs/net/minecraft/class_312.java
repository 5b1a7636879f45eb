// Stand-in for Minecraft's Mouse (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_312 {
    public double field_1789;  // cursorDeltaX; private, @Shadow
    public double field_1787;  // cursorDeltaY; private, @Shadow
    public void method_1606(double arg0) {  }  // updateMouse; @Inject HEAD cancellable
    public void method_1598(long arg0, double arg1, double arg2) {  }  // onMouseScroll; @Inject HEAD cancellable
}
