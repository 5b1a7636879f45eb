// Stand-in for Minecraft's LivingEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1309 extends class_1297 {
    public float field_6250;  // forwardSpeed
    public float field_6212;  // sidewaysSpeed
    public boolean method_6115() { return false; }  // isUsingItem
    public class_1799 method_6047() { return null; }  // getMainHandStack
    public class_1799 method_6079() { return null; }  // getOffHandStack
    public class_1799 method_5998(class_1268 arg0) { return null; }  // getStackInHand
    public void method_6104(class_1268 arg0) {  }  // swingHand
    public boolean method_6057(class_1297 arg0) { return false; }  // canSee
    public boolean method_6101() { return false; }  // isClimbing
    public boolean method_6128() { return false; }  // isGliding
    public float method_6032() { return 0; }  // getHealth
    public float method_6067() { return 0; }  // getAbsorptionAmount
    public boolean method_29504() { return false; }  // isDead
}
