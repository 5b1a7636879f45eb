// Stand-in for Minecraft's Registry (see README: stubs/): ids to values and back.
package net.minecraft;

public interface class_2378<T> {
    class_2960 method_10221(T value);  // getId
    boolean method_10250(class_2960 id);  // containsId
    T method_63535(class_2960 id);  // get(id)
    default T method_29107(class_5321<T> key) { return method_63535(key.id()); }  // get(key)
    /**
     * This returns a direct entry here; Minecraft gives the registered reference entry.
     */
    default class_6880<T> method_47983(T value) { return new class_6880.Direct<>(value); }  // getEntry(value)
}
