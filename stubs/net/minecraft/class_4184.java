// Stand-in for Minecraft's Camera (see README: stubs/): a position and rotation that update() takes
// from the focused entity's eyes, moved back for third person.
package net.minecraft;

public class class_4184 {
    public class_243 pos = class_243.field_1353;
    public float yaw, pitch;
    public boolean thirdPerson;

    public class_243 method_71156() { return pos; }  // position

    /** update: at the entity's eyes looking its way (turned round for the front view), 4 blocks back in third person. */
    public void method_19321(class_1937 world, class_1297 focused, boolean thirdPerson, boolean inverseView, float delta) {
        this.thirdPerson = thirdPerson;
        if (focused == null) return;
        method_19325(focused.method_36454() + (inverseView ? 180 : 0), inverseView ? -focused.method_36455() : focused.method_36455());
        class_243 eye = focused.method_5836(delta);
        method_19327(eye.field_1352, eye.field_1351, eye.field_1350);
        if (thirdPerson) method_19324(-method_19318(4f), 0, 0);
    }

    public boolean method_19333() { return thirdPerson; }  // isThirdPerson
    public float method_19330() { return yaw; }  // getYaw
    public float method_19329() { return pitch; }  // getPitch

    protected void method_19327(double x, double y, double z) { pos = new class_243(x, y, z); }  // setPos
    protected void method_19325(float yaw, float pitch) { this.yaw = yaw; this.pitch = pitch; }  // setRotation

    /** clipToSpace: the distance back from the camera that stays clear of blocks. */
    protected float method_19318(float distance) {
        // This casts one ray from the camera point and stops 0.1 short of the hit, while
        // Minecraft's Camera casts eight rays from corners 0.1 around the point and keeps the
        // nearest hit distance.
        class_243 back = pos.method_1020(class_1297.lookVector(pitch, yaw).method_1021(distance));
        class_3965 hit = class_1297.raycastBlocks(pos, back, false);
        return hit == null ? distance : (float) Math.max(0, Math.sqrt(hit.pos.method_1025(pos)) - 0.1);
    }

    /** moveBy: forward along the look, up, and to the left. */
    protected void method_19324(float forward, float up, float left) {
        class_243 look = class_1297.lookVector(pitch, yaw), upward = class_1297.lookVector(pitch - 90, yaw), leftward = class_1297.lookVector(0, yaw - 90);
        pos = pos.method_1019(look.method_1021(forward)).method_1019(upward.method_1021(up)).method_1019(leftward.method_1021(left));
    }
}
