// Stand-in for Minecraft's Entity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1297 implements class_1275 {
    public boolean field_5976;  // horizontalCollision
    public double field_6017;  // fallDistance (float in 1.21.3; double or float both compile: assigned 0 / 0f, compared with double)
    public int field_6012;  // age
    public boolean method_5805() { return false; }  // isAlive
    public boolean method_7325() { return false; }  // isSpectator
    public double method_23317() { return 0; }  // getX
    public double method_23318() { return 0; }  // getY
    public double method_23321() { return 0; }  // getZ
    public int method_31477() { return 0; }  // getBlockX
    public int method_31479() { return 0; }  // getBlockZ
    public class_2338 method_24515() { return null; }  // getBlockPos
    public class_1923 method_31476() { return null; }  // getChunkPos
    public class_243 method_33571() { return null; }  // getEyePos
    public class_243 method_5836(float arg0) { return null; }  // getCameraPosVec
    public class_243 method_30950(float arg0) { return null; }  // getLerpedPos
    public class_238 method_5829() { return null; }  // getBoundingBox
    public class_243 method_18798() { return null; }  // getVelocity
    public void method_18800(double arg0, double arg1, double arg2) {  }  // setVelocity
    public void method_5750(class_243 arg0) {  }  // setVelocityClient (takes Vec3d here; @Redirect target descriptor says so)
    public boolean method_24828() { return false; }  // isOnGround
    public boolean method_5799() { return false; }  // isTouchingWater
    public boolean method_5765() { return false; }  // hasVehicle
    public boolean method_5624() { return false; }  // isSprinting
    public void method_5728(boolean arg0) {  }  // setSprinting
    public boolean method_5715() { return false; }  // isSneaking; also @Inject HEAD cancellable
    public void method_5660(boolean arg0) {  }  // setSneaking
    public float method_36454() { return 0; }  // getYaw
    public float method_36455() { return 0; }  // getPitch
    public void method_36456(float arg0) {  }  // setYaw
    public void method_36457(float arg0) {  }  // setPitch
    public float method_61415(float arg0) { return 0; }  // getLerpedYaw
    public float method_17682() { return 0; }  // getHeight
    public double method_5858(class_1297 arg0) { return 0; }  // squaredDistanceTo
    public double method_5707(class_243 arg0) { return 0; }  // squaredDistanceTo
    public float method_5739(class_1297 arg0) { return 0; }  // distanceTo
    public boolean method_5722(class_1297 arg0) { return false; }  // isTeammate
    public class_239 method_5745(double arg0, float arg1, boolean arg2) { return null; }  // raycast(maxDistance, tickDelta, includeFluids)
    public class_2561 method_5477() { return null; }  // getName (Nameable)
    public class_9066 method_56072() { return null; }  // getAttachments
    public void method_5872(double arg0, double arg1) {  }  // changeLookDirection; @Inject HEAD cancellable
    public boolean method_5640(double arg0) { return false; }  // shouldRender(distance); @Inject HEAD cancellable
    public int method_22861() { return 0; }  // getTeamColorValue; @Inject RETURN cancellable
}
