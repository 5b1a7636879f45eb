// Stand-in for Minecraft's Entity (see README: stubs/): position, rotation, velocity and flags as
// plain state, a 0.6 x 1.8 box unless set otherwise; no physics.
package net.minecraft;

public class class_1297 implements class_1275 {
    public boolean field_5976;  // horizontalCollision
    public double field_6017;  // fallDistance
    public int field_6012;  // age
    public class_1299<?> type;
    public String name = "Entity";
    public double x, y, z, prevX, prevY, prevZ;
    public float yaw, pitch, prevYaw, width = 0.6f, height = 1.8f, eyeHeight = 1.62f;
    public class_243 velocity = class_243.field_1353;
    public boolean alive = true, spectator, onGround = true, touchingWater, hasVehicle, sprinting, sneaking;
    public int teamColor = 0xFFFFFF;
    public Object team;

    public class_1297() {}
    public class_1297(class_1299<?> type) { this.type = type; }

    public void setPos(double x, double y, double z) { this.x = prevX = x; this.y = prevY = y; this.z = prevZ = z; }

    public boolean method_5805() { return alive; }  // isAlive
    public boolean method_7325() { return spectator; }  // isSpectator
    public double method_23317() { return x; }  // getX
    public double method_23318() { return y; }  // getY
    public double method_23321() { return z; }  // getZ
    public int method_31477() { return (int) Math.floor(x); }  // getBlockX
    public int method_31479() { return (int) Math.floor(z); }  // getBlockZ
    public class_2338 method_24515() { return new class_2338(method_31477(), (int) Math.floor(y), method_31479()); }  // getBlockPos
    public class_1923 method_31476() { return new class_1923(method_24515()); }  // getChunkPos
    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }  // getEyePos
    public class_243 method_5836(float delta) { return method_30950(delta).method_1031(0, eyeHeight, 0); }  // getCameraPosVec
    public class_243 method_30950(float delta) {  // getLerpedPos
        return new class_243(prevX + (x - prevX) * delta, prevY + (y - prevY) * delta, prevZ + (z - prevZ) * delta);
    }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }  // getBoundingBox
    public class_243 method_18798() { return velocity; }  // getVelocity
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }  // setVelocity
    public void method_5750(class_243 v) { velocity = v; }  // setVelocityClient
    public boolean method_24828() { return onGround; }  // isOnGround
    public boolean method_5799() { return touchingWater; }  // isTouchingWater
    public boolean method_5765() { return hasVehicle; }  // hasVehicle
    public boolean method_5624() { return sprinting; }  // isSprinting
    public void method_5728(boolean value) { sprinting = value; }  // setSprinting
    public boolean method_5715() { return sneaking; }  // isSneaking
    public void method_5660(boolean value) { sneaking = value; }  // setSneaking
    public float method_36454() { return yaw; }  // getYaw
    public float method_36455() { return pitch; }  // getPitch
    public void method_36456(float value) { yaw = value; }  // setYaw
    public void method_36457(float value) { pitch = value; }  // setPitch
    public float method_61415(float delta) { return prevYaw + (yaw - prevYaw) * delta; }  // getLerpedYaw
    public float method_17682() { return height; }  // getHeight
    public double method_5858(class_1297 e) { return method_5707(new class_243(e.x, e.y, e.z)); }  // squaredDistanceTo
    public double method_5707(class_243 v) { return v.method_1028(x, y, z); }  // squaredDistanceTo
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }  // distanceTo
    public boolean method_5722(class_1297 e) { return team != null && team.equals(e.team); }  // isTeammate
    public class_2561 method_5477() { return class_2561.method_43470(name); }  // getName

    /** changeLookDirection: turns by mouse movement (0.15 degrees a unit), pitch kept within +-90. */
    public void method_5872(double dx, double dy) {
        yaw += (float) dx * 0.15f;
        pitch = Math.clamp(pitch + (float) dy * 0.15f, -90f, 90f);
    }
    public boolean method_5640(double squaredDistance) { return squaredDistance < 64 * 64; }  // shouldRender
    public int method_22861() { return teamColor; }  // getTeamColorValue

    public class_239 method_5745(double maxDistance, float delta, boolean fluids) { return null; }  // raycast
    public class_9066 method_56072() { return null; }  // getAttachments
}
