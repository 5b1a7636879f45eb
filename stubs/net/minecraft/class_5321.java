// Stand-in for Minecraft's registry/RegistryKey (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5321<T> {
    public class_2960 method_29177() { return null; }  // getValue
}
