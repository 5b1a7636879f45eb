// Stand-in for Minecraft's util/Nameable (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// declares method_5477 (on class_1297 here)
public interface class_1275 {
}
