// Stand-in for Minecraft's Selectable (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from Object
public interface class_6379 {
    default List<class_6379> method_65516() { return null; }  // ? newer; children walked breadth-first as class_6379 (element-tree walk)
}
