// Stand-in for Minecraft's LivingEntity (see README: stubs/): health, absorption, the stacks in its
// hands, the swings it made (a swing runs for 6 ticks, moved on by the entity's tick) and its
// use/climb/glide flags as plain state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1309 extends class_1297 {
    public float field_6250;  // forwardSpeed
    public float field_6212;  // sidewaysSpeed
    public boolean field_6252;  // handSwinging
    public int field_6279;  // handSwingTicks
    public float health = 20f, absorption;
    public boolean usingItem, climbing, gliding;
    /** The hands swung, in order. */
    public final List<class_1268> swings = new ArrayList<>();
    private class_1799 mainHand = class_1799.EMPTY, offHand = class_1799.EMPTY;

    protected class_1309() {}
    protected class_1309(class_1299<?> type) { super(type); }

    public boolean method_6115() { return usingItem; }  // isUsingItem
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }  // getMainHandStack
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }  // getOffHandStack
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }  // getStackInHand
    public void setStackInHand(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    /** swingHand: starts the swing unless one runs that is not yet half done. */
    public void method_6104(class_1268 hand) {
        swings.add(hand);
        // The half-swing mark is fixed at 3 ticks of a fixed 6-tick swing; Minecraft halves a
        // swing length that haste and mining fatigue change.
        if (!field_6252 || field_6279 >= 3 || field_6279 < 0) {
            field_6279 = -1;
            field_6252 = true;
        }
    }

    /** The swing's part of the entity tick: one tick on, over after 6. */
    public void tickHandSwing() {
        if (field_6252 && ++field_6279 >= 6) field_6252 = false;
        if (!field_6252) field_6279 = 0;
    }

    /** canSee: no block stands between the two entities' eyes. */
    public boolean method_6057(class_1297 other) { return raycastBlocks(method_33571(), other.method_33571(), false) == null; }

    public boolean method_6101() { return climbing; }  // isClimbing
    public boolean method_6128() { return gliding; }  // isGliding
    public float method_6032() { return health; }  // getHealth
    public float method_6067() { return absorption; }  // getAbsorptionAmount
    public boolean method_29504() { return health <= 0; }  // isDead
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }  // isAlive
}
