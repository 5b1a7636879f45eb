// Stand-in for Minecraft's VoxelShapes (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_259 {
    public static class_265 method_1078(class_238 arg0) { return null; }  // cuboid
}
