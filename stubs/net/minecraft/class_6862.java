// Stand-in for Minecraft's TagKey (see README: stubs/): a tag id with its members listed in place
// (the game reads them from data packs).
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 id, Set<T> values) {
    public boolean contains(T value) { return values.contains(value); }
}
