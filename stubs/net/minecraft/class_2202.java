// Stand-in for Minecraft's BambooShootBlock (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_2248
public class class_2202 extends class_2248 {
}
