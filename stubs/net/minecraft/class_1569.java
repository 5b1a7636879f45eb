// Stand-in for Minecraft's Monster (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_1297
public interface class_1569 {
}
