// Stand-in for Minecraft's state/property/IntProperty (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2758 extends class_2769<Integer> {
}
