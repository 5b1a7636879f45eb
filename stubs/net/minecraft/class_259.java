// Stand-in for Minecraft's VoxelShapes (see README: stubs/): makes shapes.
package net.minecraft;

import java.util.List;

public class class_259 {
    public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }  // cuboid
}
