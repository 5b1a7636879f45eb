// Stand-in for Minecraft's Registries (see README: stubs/): the block, item and entity-type
// registries, filled by Blocks, Items and the entity types as they load.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_7923 {
    public static final Simple<class_2248> field_41175 = new Simple<>("minecraft:air", () -> class_2246.field_10124);  // BLOCK
    /**
     * With no default value, an unknown id gives null from method_63535 here, while Minecraft
     * answers the pig type.
     */
    public static final Simple<class_1299<?>> field_41177 = new Simple<>("minecraft:pig", null);  // ENTITY_TYPE
    public static final Simple<class_1792> field_41178 = new Simple<>("minecraft:air", () -> class_1802.field_8162);  // ITEM

    public static final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> values = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new LinkedHashMap<>();
        private final class_2960 defaultId;
        private final Supplier<T> defaultValue;

        Simple(String defaultId, Supplier<T> defaultValue) { this.defaultId = class_2960.method_12829(defaultId); this.defaultValue = defaultValue; }

        /** Registers the value under the id, or answers the value already there. */
        public synchronized <V extends T> V register(String id, V value) {
            class_2960 key = class_2960.method_12829(id);
            @SuppressWarnings("unchecked") V old = (V) values.get(key);
            // A duplicate id returns the value already there, unlike Minecraft, which throws.
            if (old != null) return old;
            values.put(key, value);
            ids.put(value, key);
            return value;
        }

        public Iterable<T> values() { return values.values(); }

        @Override public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
        @Override public boolean method_10250(class_2960 id) { return values.containsKey(id); }
        @Override public T method_63535(class_2960 id) {
            T value = values.get(id);
            return value != null || defaultValue == null ? value : defaultValue.get();
        }
    }

    static {  // Blocks, Items and the entity types fill the registries as they load.
        try {
            for (Class<?> c : new Class<?>[] {class_2246.class, class_1802.class, class_1299.class}) Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
