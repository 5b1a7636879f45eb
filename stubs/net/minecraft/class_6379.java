// Stand-in for Minecraft's Selectable (see README: stubs/): an element that may hold others.
package net.minecraft;

import java.util.List;

public interface class_6379 {
    default List<class_6379> method_65516() { return List.of(); }  // ? newer: the elements it holds
}
