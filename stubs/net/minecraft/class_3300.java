// Stand-in for Minecraft's ResourceManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_3300 {
    default Optional<class_3298> method_14486(class_2960 arg0) { return null; }  // getResource (ResourceFactory)
}
