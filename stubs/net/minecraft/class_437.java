// Stand-in for Minecraft's Screen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// project DexScreen (missing) extends it; has ctor (class_437 parent), looked up reflectively
public abstract class class_437 implements class_364 {
    public int field_22789;  // width
    public void method_25419() {  }  // close
    public List<? extends class_364> method_25396() { return null; }  // children
    public class_2561 method_25440() { return null; }  // getTitle
    public boolean method_25402(class_11909 arg0, boolean arg1) { return false; }  // mouseClicked(click, doubled) (newer signature)
    public boolean method_25406(class_11909 arg0) { return false; }  // mouseReleased(click) (newer signature)
}
