// Stand-in for Minecraft's PlayerMoveC2SPacket (see README: stubs/): the rotation and ground state
// the player tells the server (these kinds carry no position).
package net.minecraft;

public abstract class class_2828 implements class_2596<class_2547> {
    public final float yaw, pitch;
    public final boolean onGround, horizontalCollision, changeLook;

    protected class_2828(float yaw, float pitch, boolean onGround, boolean horizontalCollision, boolean changeLook) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.horizontalCollision = horizontalCollision;
        this.changeLook = changeLook;
    }

    // Stand-in for PlayerMoveC2SPacket$LookAndOnGround.
    public static class class_2831 extends class_2828 {
        public class_2831(float yaw, float pitch, boolean onGround, boolean horizontalCollision) { super(yaw, pitch, onGround, horizontalCollision, true); }
    }

    // Stand-in for PlayerMoveC2SPacket$OnGroundOnly.
    public static class class_5911 extends class_2828 {
        public class_5911(boolean onGround, boolean horizontalCollision) { super(0, 0, onGround, horizontalCollision, false); }
    }
}
