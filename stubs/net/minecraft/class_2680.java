// Stand-in for Minecraft's BlockState (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// real chain: extends AbstractBlock$AbstractBlockState -> State
public class class_2680 {
    public boolean method_27852(class_2248 arg0) { return false; }  // isOf
    public class_2248 method_26204() { return null; }  // getBlock
    public boolean method_26215() { return false; }  // isAir
    public class_3610 method_26227() { return null; }  // getFluidState
    public int method_26213() { return 0; }  // getLuminance
    public float method_26214(class_1937 arg0, class_2338 arg1) { return 0; }  // getHardness(world, pos); < 0 = unbreakable (param is BlockView in MC)
    public boolean method_29291() { return false; }  // isToolRequired
    public boolean method_45474() { return false; }  // isReplaceable
    public boolean method_26164(class_6862<class_2248> arg0) { return false; }  // isIn
    public class_3620 method_26205(class_1937 arg0, class_2338 arg1) { return null; }  // getMapColor(world, pos) (param is BlockView in MC)
    public boolean method_28498(class_2769<?> arg0) { return false; }  // contains (State)
    public <T extends Comparable<T>> T method_11654(class_2769<T> arg0) { return null; }  // get (State); results compared with / assigned to int
}
