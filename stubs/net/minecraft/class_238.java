// Stand-in for Minecraft's Box (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// value type: new Box(pos) is the unit cube at pos
public class class_238 {
    public class_238(class_2338 arg0) {}
    public class_238(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) {}
    public double field_1323;  // minX
    public double field_1322;  // minY
    public double field_1321;  // minZ
    public double field_1320;  // maxX
    public double field_1325;  // maxY
    public double field_1324;  // maxZ
    public class_238 method_1014(double arg0) { return null; }  // expand
    public class_238 method_989(double arg0, double arg1, double arg2) { return null; }  // offset
    public class_243 method_1005() { return null; }  // getCenter
}
