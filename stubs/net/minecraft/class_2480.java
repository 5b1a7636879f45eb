// Stand-in for Minecraft's ShulkerBoxBlock (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_2248
public class class_2480 extends class_2248 {
    public class_1767 method_10528() { return null; }  // getColor (null for undyed)
}
