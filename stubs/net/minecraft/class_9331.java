// Stand-in for Minecraft's ComponentType (see README: stubs/): a named kind of item data.
package net.minecraft;

public interface class_9331<T> {
    static <T> class_9331<T> of(String id) { return new Named<>(id); }

    record Named<T>(String id) implements class_9331<T> {}
}
