// Stand-in for Minecraft's ItemStack (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1799 {
    public class_1799(class_1792 arg0) {}  // real ctor takes ItemConvertible
    public boolean method_7960() { return false; }  // isEmpty
    public class_1792 method_7909() { return null; }  // getItem
    public boolean method_31574(class_1792 arg0) { return false; }  // isOf
    public boolean method_31573(class_6862<class_1792> arg0) { return false; }  // isIn
    public int method_7947() { return 0; }  // getCount
    public boolean method_7963() { return false; }  // isDamageable
    public int method_7936() { return 0; }  // getMaxDamage
    public int method_7919() { return 0; }  // getDamage
    public float method_7924(class_2680 arg0) { return 0; }  // getMiningSpeedMultiplier
    public boolean method_7951(class_2680 arg0) { return false; }  // isSuitableFor
    public class_2561 method_7964() { return null; }  // getName
    public boolean method_57826(class_9331<?> arg0) { return false; }  // contains (ComponentHolder)
    public <T> T method_58694(class_9331<T> arg0) { return null; }  // get (ComponentHolder); null if absent
}
