// Stand-in for Minecraft's Properties (see README: stubs/): the block-state properties the mod reads.
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_20432 = new class_2758("honey_level", 0, 5);  // HONEY_LEVEL
    public static final class_2758 field_12517 = new class_2758("age", 0, 25);  // AGE_25
    public static final class_2758 field_23187 = new class_2758("charges", 0, 4);  // CHARGES
    /** LEVEL_15, a fluid block's level: 0 is the source, 1 to 7 flow on from it, 8 and up fall. */
    public static final class_2758 LEVEL = new class_2758("level", 0, 15);
}
