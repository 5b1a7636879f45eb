// Stand-in for Minecraft's PlayerInteractItemC2SPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2886 implements class_2596 {
    public class_1268 method_12551() { return null; }  // getHand
}
