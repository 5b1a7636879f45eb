// Stand-in for Minecraft's MatrixStack (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_4587 {
    public void method_22903() {  }  // push
    public void method_22904(double arg0, double arg1, double arg2) {  }  // translate
    public void method_22909() {  }  // pop
    public class_4587.class_4665 method_23760() { return null; }  // peek

    // Stand-in for client/util/math/MatrixStack$Entry
    public static class class_4665 {
    }
}
