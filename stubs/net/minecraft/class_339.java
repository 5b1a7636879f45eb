// Stand-in for Minecraft's ClickableWidget (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_339 implements class_364 {
    public boolean field_22763;  // active
    public class_2561 method_25369() { return null; }  // getMessage
    public int method_46426() { return 0; }  // getX
    public int method_46427() { return 0; }  // getY
    public int method_25368() { return 0; }  // getWidth
    public int method_25364() { return 0; }  // getHeight
}
