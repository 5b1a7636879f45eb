// Stand-in for Minecraft's SkyRendering (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9975 {
    /**
     * The body is empty here; Minecraft draws the sun, moon and stars.
     */
    public void method_62307(class_4587 arg0, float arg1, float arg2, float arg3, class_12131 arg4, float arg5, float arg6) {  }  // renderCelestialBodies (newer signature); @Inject TAIL
}
