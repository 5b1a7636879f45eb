// Stand-in for Minecraft's Enchantment (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// type argument only (class_6880<class_1887>)
public class class_1887 {
}
