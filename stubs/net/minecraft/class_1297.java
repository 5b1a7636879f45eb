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
        // Only yaw and pitch turn here; the game's entity also moves prevYaw and prevPitch by the
        // same amount (and tells a vehicle), so here getLerpedYaw sweeps from the old yaw across
        // the next frame.
        yaw += (float) dx * 0.15f;
        pitch = Math.clamp(pitch + (float) dy * 0.15f, -90f, 90f);
    }
    /**
     * A fixed 64-block range here; the game scales the range by the bounding box's average side
     * and the entity render-distance setting.
     */
    public boolean method_5640(double squaredDistance) { return squaredDistance < 64 * 64; }  // shouldRender
    public int method_22861() { return teamColor; }  // getTeamColorValue

    /** raycast: the first block along the look vector within the distance, or a miss at its end. */
    public class_239 method_5745(double maxDistance, float delta, boolean fluids) {
        class_243 start = method_5836(delta), look = lookVector(pitch, yaw), end = start.method_1019(look.method_1021(maxDistance));
        class_3965 hit = raycastBlocks(start, end, fluids);
        if (hit != null) return hit;
        class_2338 at = new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350));
        return class_3965.missed(end, class_2350.method_10142(look.field_1352, look.field_1351, look.field_1350), at);
    }
    public class_9066 method_56072() { return new class_9066(this); }  // getAttachments

    /** The unit vector an entity with this pitch and yaw looks along. */
    public static class_243 lookVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * The first block of the client's world on the segment from start to end that is not air (and,
     * unless fluids are asked for, holds no fluid), walking the blocks the segment crosses; null
     * when there is none.
     */
    public static class_3965 raycastBlocks(class_243 start, class_243 end, boolean fluids) {
        class_1937 world = class_310.method_1551().field_1687;
        if (world == null) return null;
        double[] s = {start.field_1352, start.field_1351, start.field_1350}, d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        int[] block = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int a = 0; a < 3; a++) {
            block[a] = (int) Math.floor(s[a]);
            step[a] = d[a] > 0 ? 1 : d[a] < 0 ? -1 : 0;
            delta[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[a]);
            next[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : (step[a] > 0 ? block[a] + 1 - s[a] : s[a] - block[a]) * delta[a];
        }
        class_2350 side = class_2350.method_10142(-d[0], -d[1], -d[2]);
        class_2350[][] faces = {{class_2350.field_11034, class_2350.field_11039}, {class_2350.field_11036, class_2350.field_11033}, {class_2350.field_11035, class_2350.field_11043}};
        for (double t = 0; t <= 1; ) {
            class_2338 pos = new class_2338(block[0], block[1], block[2]);
            class_2680 state = world.method_8320(pos);
            // Any non-air block is hit as a whole cube where the ray enters its cell, and with
            // fluids off a block holding fluid is skipped entirely; the game's raycast instead
            // tests each block's outline shape, so a flower or slab is hit only where its shape
            // is, and with fluids off it still hits a waterlogged block's shape.
            if (!state.method_26215() && (fluids || state.method_26227().method_15769()))
                return new class_3965(new class_243(s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t), side, pos, false);
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            next[a] += delta[a];
            block[a] += step[a];
            side = faces[a][step[a] > 0 ? 1 : 0];
        }
        return null;
    }
}
