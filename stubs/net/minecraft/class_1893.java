// Stand-in for Minecraft's Enchantments (see README: stubs/): the enchantment registry with the
// enchantments the mod names, and their keys.
package net.minecraft;

public class class_1893 {
    /**
     * Minecraft's Enchantments holds only keys, with the enchantments loaded into a registry per
     * world; here a static registry holds them.
     */
    public static final class_7923.Simple<class_1887> REGISTRY = new class_7923.Simple<>("minecraft:silk_touch", null);
    public static final class_5321<class_1887> field_9099 = register("silk_touch");  // SILK_TOUCH

    private static class_5321<class_1887> register(String id) {
        REGISTRY.register("minecraft:" + id, new class_1887());
        return class_5321.of("minecraft:" + id);
    }
}
