// Stand-in for Minecraft's BlockHitResult (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3965 extends class_239 {
    public class_3965(class_243 arg0, class_2350 arg1, class_2338 arg2, boolean arg3) {}  // (pos, side, blockPos, insideBlock)
    public class_2338 method_17777() { return null; }  // getBlockPos
    public class_2350 method_17780() { return null; }  // getSide
}
