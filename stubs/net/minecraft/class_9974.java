// Stand-in for Minecraft's VertexRendering (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9974 {
    public static void method_62296(class_4587 arg0, class_4588 arg1, class_265 arg2, double arg3, double arg4, double arg5, int arg6, float arg7) {  }  // drawOutline(..., argb, lineWidth) (newer: extra float)
}
