// Stand-in for Minecraft's PlayerMoveC2SPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2828 implements class_2596 {

    // Stand-in for PlayerMoveC2SPacket$LookAndOnGround: passed to method_52787
    public static class class_2831 extends class_2828 {
        public class_2831(float arg0, float arg1, boolean arg2, boolean arg3) {}  // (yaw, pitch, onGround, horizontalCollision)
    }

    // Stand-in for PlayerMoveC2SPacket$OnGroundOnly: passed to method_52787
    public static class class_5911 extends class_2828 {
        public class_5911(boolean arg0, boolean arg1) {}  // (onGround, horizontalCollision)
    }
}
