// Stand-in for Minecraft's EntityType (see README: stubs/): a kind of entity, registered by id
// ("minecraft:zombie"), that makes entities of its kind; hostile kinds make Monsters.
package net.minecraft;

import java.util.Locale;
import java.util.function.Function;

public class class_1299<T extends class_1297> {
    private final Function<class_1299<T>, T> factory;

    private class_1299(Function<class_1299<T>, T> factory) { this.factory = factory; }

    static {
        for (String id : new String[] {"pig", "cow", "villager", "iron_golem"}) register(id, Mob::new);
        for (String id : new String[] {"zombie", "skeleton", "creeper", "spider", "cave_spider", "enderman", "blaze", "magma_cube"})
            register(id, Hostile::new);
        register("end_crystal", class_1511::new);
        register("fishing_bobber", class_1536::new);
    }

    private static <T extends class_1297> void register(String id, Function<class_1299<T>, T> factory) {
        class_7923.field_41177.register("minecraft:" + id, new class_1299<>(factory));
    }

    /** A new entity of this kind, named like the game names it ("Cave Spider"). */
    public T create() {
        T entity = factory.apply(this);
        entity.name = title(class_7923.field_41177.method_10221(this));
        return entity;
    }

    /** "minecraft:cave_spider" -> "Cave Spider". */
    static String title(class_2960 id) {
        StringBuilder out = new StringBuilder();
        for (String word : id.method_12832().split("_"))
            out.append(out.isEmpty() ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        return out.toString();
    }

    /** A living entity with no player behind it. */
    public static class Mob extends class_1309 {
        public Mob(class_1299<?> type) { super(type); }
    }

    public static class Hostile extends Mob implements class_1569 {
        public Hostile(class_1299<?> type) { super(type); }
    }

    @Override public String toString() { return class_7923.field_41177.method_10221(this).toString(); }
}
