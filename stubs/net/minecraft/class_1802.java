// Stand-in for Minecraft's Items (see README: stubs/): the items the mod names, by their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792());  // AIR
    public static final class_1792 field_8465 = register("crafting_table", new class_1792());  // CRAFTING_TABLE
    public static final class_1792 field_8801 = register("glowstone", new class_1792());  // GLOWSTONE
    public static final class_1792 field_8866 = register("command_block", new class_1792());  // COMMAND_BLOCK
    public static final class_1792 field_8287 = register("experience_bottle", new class_1792());  // EXPERIENCE_BOTTLE
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792(1, 0));  // TOTEM_OF_UNDYING
    public static final class_1792 field_8301 = register("end_crystal", new class_1792());  // END_CRYSTAL
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792().component(class_9334.field_50075, true));  // ENCHANTED_GOLDEN_APPLE
    public static final class_1792 field_8378 = register("fishing_rod", new class_1792(1, 64));  // FISHING_ROD
    public static final class_1792 field_8463 = register("golden_apple", new class_1792().component(class_9334.field_50075, true));  // GOLDEN_APPLE
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(16, 0));  // ENDER_PEARL
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792());  // FIREWORK_ROCKET
    public static final class_1792 field_49814 = register("mace", new class_1792(1, 500));  // MACE
    // Tools, for the example world and tests.
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1792(1, 1561).miningSpeed(8));  // DIAMOND_PICKAXE
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792(1, 1561));  // DIAMOND_SWORD
    public static final class_1792 field_8868 = register("shears", new class_1820());  // SHEARS

    // Items the mod finds by id only (a shield in a hand, an axe by its id's "_axe" ending), for tests.
    static {
        // These two are registered but held in no field, unlike Minecraft's Items, and the axe
        // gets no mining speed of its own.
        register("shield", new class_1792(1, 336));
        register("diamond_axe", new class_1792(1, 1561));
    }

    public static <T extends class_1792> T register(String id, T item) { return class_7923.field_41178.register("minecraft:" + id, item); }
}
