// Stand-in for Minecraft's registry/DynamicRegistryManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5455 {
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> arg0) { return null; }  // getOrThrow; result must type-check as Registry*<class_1887>
}
