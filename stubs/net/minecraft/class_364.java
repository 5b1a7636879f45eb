// Stand-in for Minecraft's Element (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// element type of class_437.method_25396()
public interface class_364 {
}
