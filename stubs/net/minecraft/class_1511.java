// Stand-in for Minecraft's EndCrystalEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_1297
public class class_1511 extends class_1297 {
}
