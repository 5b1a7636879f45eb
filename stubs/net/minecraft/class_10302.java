// Stand-in for Minecraft's recipe/display/SlotDisplay (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_10302 {
    default List<class_1799> method_64738(class_10352 arg0) { return null; }  // getStacks
}
