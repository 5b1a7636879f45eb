// Stand-in for Minecraft's inventory/Inventory (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// implemented by class_1661
public interface class_1263 {
}
