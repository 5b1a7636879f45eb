// Stand-in for Minecraft's BlockEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// values of class_2818.method_12214()
public class class_2586 {
    public class_2680 method_11010() { return null; }  // getCachedState
    public class_2338 method_11016() { return null; }  // getPos
}
