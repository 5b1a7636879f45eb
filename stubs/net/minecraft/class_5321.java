// Stand-in for Minecraft's RegistryKey (see README: stubs/): the id of a registry entry.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
    public static <T> class_5321<T> of(String id) { return new class_5321<>(class_2960.method_12829(id)); }

    public class_2960 method_29177() { return id; }  // getValue
}
