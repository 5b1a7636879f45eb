// Stand-in for Minecraft's Block (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// identity equality (Set.contains, ==)
public class class_2248 implements class_1935 {
    public class_2680 method_9564() { return null; }  // getDefaultState
    public class_1792 method_8389() { return null; }  // asItem
}
