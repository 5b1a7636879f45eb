// Stand-in for Minecraft's Slot (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1735 {
    public class_1263 field_7871;  // inventory; instanceof class_1661
    public int field_7874;  // id
    public class_1799 method_7677() { return null; }  // getStack
    public boolean method_7681() { return false; }  // hasStack
}
