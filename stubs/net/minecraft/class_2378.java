// Stand-in for Minecraft's registry/Registry (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2378<T> {
    default class_2960 method_10221(T arg0) { return null; }  // getId
    default boolean method_10250(class_2960 arg0) { return false; }  // containsId
    default T method_63535(class_2960 arg0) { return null; }  // get(id)
    default T method_29107(class_5321<T> arg0) { return null; }  // get(key)
    default class_6880<T> method_47983(T arg0) { return null; }  // getEntry(value)
}
