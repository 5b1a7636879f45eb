// Stand-in for Minecraft's HeldItemRenderer (see README: stubs/): keeps the transform the last item
// was drawn with; nothing is drawn.
package net.minecraft;

import java.util.*;
import java.util.function.*;

import org.joml.Matrix4f;

public class class_759 {
    public Matrix4f itemTransform;  // the last item's, null before the first
    /**
     * The body is empty here. Minecraft moves the matrices by the arm's swing.
     */
    public void method_65816(float arg0, class_4587 arg1, int arg2, class_1306 arg3) {  }  // ? swing-arm transform; @Inject HEAD cancellable
    public void method_3233(class_1309 arg0, class_1799 arg1, class_811 arg2, class_4587 arg3, class_11659 arg4, int arg5) { itemTransform = new Matrix4f(arg3.method_23760().position); }  // renderItem (newer signature); @Inject HEAD
}
