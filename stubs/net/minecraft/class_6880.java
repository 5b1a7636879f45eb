// Stand-in for Minecraft's RegistryEntry (see README: stubs/): a reference to a registered value.
package net.minecraft;

public interface class_6880<T> {
    T value();

    default boolean method_55838(class_6880<T> other) { return other != null && value() == other.value(); }  // matches

    record Direct<T>(T value) implements class_6880<T> {}
}
