// Stand-in for Minecraft's PlayerEntityRenderer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1007 {
    public void method_62604(class_11890 arg0, class_10055 arg1, float arg2) {  }  // ? updateRenderState; @Inject TAIL
}
