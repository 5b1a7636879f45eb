// Stand-in for Minecraft's Blocks (see README: stubs/): the blocks the mod names, with the plain
// settings their states answer. Which vanilla block some numbered constants are is inferred from
// the mod's use of them.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248().air());  // AIR
    public static final class_2248 field_9987 = register("bedrock", new class_2248().hardness(-1));  // BEDROCK
    public static final class_2248 field_10540 = register("obsidian", new class_2248().hardness(50).toolRequired());  // OBSIDIAN
    public static final class_2248 field_10260 = register("spawner", new class_2248().hardness(5).toolRequired().blockEntity());  // SPAWNER
    public static final class_2248 field_47336 = register("trial_spawner", new class_2248().hardness(50).blockEntity());  // TRIAL_SPAWNER
    public static final class_2248 field_22109 = register("ancient_debris", new class_2248().hardness(30).toolRequired());  // ANCIENT_DEBRIS
    public static final class_2248 field_10034 = register("chest", new class_2248().hardness(2.5f).blockEntity());  // CHEST
    public static final class_2248 field_10380 = register("trapped_chest", new class_2248().hardness(2.5f).blockEntity());  // TRAPPED_CHEST
    public static final class_2248 field_10443 = register("ender_chest", new class_2248().hardness(22.5f).luminance(7).blockEntity());  // ENDER_CHEST
    public static final class_2248 field_16328 = register("barrel", new class_2248().hardness(2.5f).blockEntity());  // BARREL
    public static final class_2248 field_10312 = register("hopper", new class_2248().hardness(3).toolRequired().blockEntity());  // HOPPER
    public static final class_2248 field_10603 = register("shulker_box", new class_2480(null).hardness(2));  // SHULKER_BOX
    public static final class_2248 field_10181 = register("furnace", new class_2248().hardness(3.5f).toolRequired().blockEntity());  // FURNACE
    public static final class_2248 field_16333 = register("smoker", new class_2248().hardness(3.5f).toolRequired().blockEntity());  // SMOKER
    public static final class_2248 field_16334 = register("blast_furnace", new class_2248().hardness(3.5f).toolRequired().blockEntity());  // BLAST_FURNACE
    public static final class_2248 field_10485 = register("enchanting_table", new class_2248().hardness(5).toolRequired().blockEntity());  // ENCHANTING_TABLE
    public static final class_2248 field_10008 = register("moving_piston", new class_2248().hardness(-1).blockEntity());  // MOVING_PISTON
    public static final class_2248 field_23152 = register("respawn_anchor", new class_2248().hardness(50).toolRequired().property(class_2741.field_23187));  // RESPAWN_ANCHOR
    public static final class_2248 field_27160 = register("budding_amethyst", new class_2248().hardness(1.5f));  // BUDDING_AMETHYST
    public static final class_2248 field_27161 = register("amethyst_cluster", new class_2248().hardness(1.5f).luminance(5));  // AMETHYST_CLUSTER
    public static final class_2248 field_27159 = register("amethyst_block", new class_2248().hardness(1.5f).toolRequired());  // AMETHYST_BLOCK
    public static final class_2248 field_27114 = register("calcite", new class_2248().hardness(0.75f).toolRequired());  // CALCITE
    public static final class_2248 field_29032 = register("smooth_basalt", new class_2248().hardness(1.25f).toolRequired());  // SMOOTH_BASALT
    public static final class_2248 field_27165 = register("tuff", new class_2248().hardness(1.5f).toolRequired());  // TUFF
    public static final class_2248 field_20421 = register("bee_nest", new class_2248().hardness(0.3f).blockEntity().property(class_2741.field_20432));  // BEE_NEST
    public static final class_2248 field_20422 = register("beehive", new class_2248().hardness(0.6f).blockEntity().property(class_2741.field_20432));  // BEEHIVE
    public static final class_2248 field_9993 = register("kelp", new class_2248().hardness(0).property(class_2741.field_12517));  // KELP
    public static final class_2248 field_10327 = register("beacon", new class_2248().hardness(3).luminance(15).blockEntity());  // BEACON
    public static final class_2248 field_22092 = register("soul_torch", new class_2248().hardness(0).luminance(10).replaceable());  // SOUL_TORCH
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248().hardness(3.5f).luminance(10));  // SOUL_LANTERN
    // Redstone components (RedstoneActivity's set).
    public static final class_2248 field_10091 = register("redstone_wire", new class_2248().hardness(0));
    public static final class_2248 field_10450 = register("repeater", new class_2248().hardness(0));
    public static final class_2248 field_10377 = register("comparator", new class_2248().hardness(0).blockEntity());
    /**
     * These torches give 7 in every state here, and the lamp gives none; in Minecraft, redstone
     * torches light only while lit and the lamp gives 15 when lit.
     */
    public static final class_2248 field_10523 = register("redstone_torch", new class_2248().hardness(0).luminance(7));
    public static final class_2248 field_10301 = register("redstone_wall_torch", new class_2248().hardness(0).luminance(7));
    public static final class_2248 field_10002 = register("redstone_block", new class_2248().hardness(5).toolRequired());
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2248().hardness(0.3f));
    public static final class_2248 field_10282 = register("observer", new class_2248().hardness(3).toolRequired());
    public static final class_2248 field_10560 = register("piston", new class_2248().hardness(1.5f));
    public static final class_2248 field_10615 = register("sticky_piston", new class_2248().hardness(1.5f));
    public static final class_2248 field_10200 = register("dispenser", new class_2248().hardness(3.5f).toolRequired().blockEntity());
    public static final class_2248 field_10228 = register("dropper", new class_2248().hardness(3.5f).toolRequired().blockEntity());
    public static final class_2248 field_22422 = register("target", new class_2248().hardness(0.5f));
    public static final class_2248 field_10348 = register("daylight_detector", new class_2248().hardness(0.2f).blockEntity());
    public static final class_2248 field_10179 = register("note_block", new class_2248().hardness(0.8f));
    // Common terrain, for the example world and tests.
    public static final class_2248 field_10340 = register("stone", new class_2248().toolRequired());  // STONE
    public static final class_2248 field_10566 = register("dirt", new class_2248().hardness(0.5f));  // DIRT

    // Beds, portals and cauldrons, which the mod finds by registry id.
    static {
        for (String colour : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"})
            register(colour + "_bed", new class_2248().hardness(0.2f).blockEntity());
        register("nether_portal", new class_2248().hardness(-1).luminance(11));
        register("end_portal", new class_2248().hardness(-1).luminance(15).blockEntity());
        register("end_gateway", new class_2248().hardness(-1).luminance(15).blockEntity());
        register("cauldron", new class_2248().hardness(2).toolRequired());
        register("water_cauldron", new class_2248().hardness(2).toolRequired());
        register("lava_cauldron", new class_2248().hardness(2).toolRequired().luminance(15));
        register("powder_snow_cauldron", new class_2248().hardness(2).toolRequired());
        // Water and lava, with no item: a state's level tells a still source from a flow.
        for (String id : new String[] {"water", "lava"}) {
            class_2248 fluid = new class_2248().hardness(100).replaceable().luminance(id.equals("lava") ? 15 : 0).property(class_2741.LEVEL);
            fluid.fluid = new class_3610(new class_3611(id) {}, true);
            class_7923.field_41175.register("minecraft:" + id, fluid);
        }
    }

    /** Registers the block and, unless one exists, an item under the same id. */
    public static <T extends class_2248> T register(String id, T block) {
        // This gives every block registered here an item, including moving_piston, the portals,
        // the filled cauldrons and redstone_wall_torch, which have no item in Minecraft.
        class_7923.field_41175.register("minecraft:" + id, block);
        class_7923.field_41178.register("minecraft:" + id, new class_1792());
        return block;
    }
}
