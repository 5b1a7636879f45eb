// Stand-in for Minecraft's class_11890 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: player-like entity (first param of class_1007.method_62604); code uses only Entity methods (method_56072, method_61415, method_17682) — extends class_1297 at least
public abstract class class_11890 extends class_1309 {
}
