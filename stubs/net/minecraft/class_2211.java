// Stand-in for Minecraft's BambooBlock (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_2248
public class class_2211 extends class_2248 {
}
