// Stand-in for Minecraft's SlotDisplayContexts (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10363 {
    public static class_10352 method_65008(class_1937 arg0) { return null; }  // createParameters
}
