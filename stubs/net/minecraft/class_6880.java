// Stand-in for Minecraft's RegistryEntry (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_6880<T> {
    default boolean method_55838(class_6880<T> arg0) { return false; }  // matches
}
