// Stand-in for Minecraft's MatrixStack (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_4587 {
    /** The top entry's translation and scale (rotations are not kept); push saves them, pop restores them. */
    public double x, y, z;
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    private final ArrayDeque<double[]> saved = new ArrayDeque<>();

    public void method_22903() { saved.push(new double[] {x, y, z, scaleX, scaleY, scaleZ}); }  // push
    public void method_22904(double arg0, double arg1, double arg2) { x += arg0 * scaleX; y += arg1 * scaleY; z += arg2 * scaleZ; }  // translate
    public void method_22905(float arg0, float arg1, float arg2) { scaleX *= arg0; scaleY *= arg1; scaleZ *= arg2; }  // scale
    public void method_22909() {  // pop
        double[] top = saved.pop();
        x = top[0]; y = top[1]; z = top[2]; scaleX = (float) top[3]; scaleY = (float) top[4]; scaleZ = (float) top[5];
    }
    public class_4587.class_4665 method_23760() { return null; }  // peek

    // Stand-in for client/util/math/MatrixStack$Entry
    public static class class_4665 {
    }
}
