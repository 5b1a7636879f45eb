// Stand-in for Minecraft's BlockUpdateS2CPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2626 implements class_2596 {
    public class_2338 method_11309() { return null; }  // getPos
    public class_2680 method_11308() { return null; }  // getState
}
