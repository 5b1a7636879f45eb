// Stand-in for Minecraft's VertexConsumerProvider (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_4597 {
    default class_4588 method_73477(class_1921 arg0) { return null; }  // ? getBuffer(layer)

    // Stand-in for VertexConsumerProvider$Immediate
    public static class class_4598 implements class_4597 {
        public void method_22993() {  }  // draw
    }
}
