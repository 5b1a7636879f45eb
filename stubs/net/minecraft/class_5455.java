// Stand-in for Minecraft's DynamicRegistryManager (see README: stubs/): the world's registries by key.
package net.minecraft;

public interface class_5455 {
    /** The registries the stand-in has: enchantments. */
    class_5455 BUILTIN = new class_5455() {
        @SuppressWarnings("unchecked")
        @Override public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
            if (key.equals(class_7924.field_41265)) return (class_2378<E>) class_1893.REGISTRY;
            throw new IllegalStateException("Missing registry: " + key.id());
        }
    };

    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);  // getOrThrow
}
