// Stand-in for Minecraft's item/ItemConvertible (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// implemented by class_1792 and class_2248
public interface class_1935 {
}
