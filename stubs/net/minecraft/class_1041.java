// Stand-in for Minecraft's Window (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1041 {
    public long method_4490() { return 0; }  // getHandle (GLFW)
}
