// Stand-in for Minecraft's Camera (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_4184 {
    public class_243 method_71156() { return null; }  // ? camera position
    public void method_19327(double arg0, double arg1, double arg2) {  }  // setPos; protected, @Shadow
    public void method_19325(float arg0, float arg1) {  }  // setRotation(yaw, pitch); protected, @Shadow
    public float method_19318(float arg0) { return 0; }  // clipToSpace; protected, @Shadow
    public void method_19324(float arg0, float arg1, float arg2) {  }  // moveBy; protected, @Shadow
    public void method_19321(class_1937 arg0, class_1297 arg1, boolean arg2, boolean arg3, float arg4) {  }  // update(world, focused, thirdPerson, inverse, tickDelta); @Inject TAIL (2 mixins)
    public boolean method_19333() { return false; }  // isThirdPerson; @Inject HEAD cancellable (2 mixins)
}
