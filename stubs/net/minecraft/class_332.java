// Stand-in for Minecraft's DrawContext (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_332 {
    public void method_25294(int arg0, int arg1, int arg2, int arg3, int arg4) {  }  // fill(x1,y1,x2,y2,argb)
    public void method_25303(class_327 arg0, String arg1, int arg2, int arg3, int arg4) {  }  // drawTextWithShadow (result unused)
    public void method_51433(class_327 arg0, String arg1, int arg2, int arg3, int arg4, boolean arg5) {  }  // drawText (result unused)
    public void method_51427(class_1799 arg0, int arg1, int arg2) {  }  // drawItem
    public int method_51421() { return 0; }  // getScaledWindowWidth
    public int method_51443() { return 0; }  // getScaledWindowHeight
    public org.joml.Matrix3x2fStack method_51448() { return null; }  // getMatrices; code calls pushMatrix(), translate(float,float), scale(float,float), popMatrix() (JOML 2D stack, not class_4587)
}
