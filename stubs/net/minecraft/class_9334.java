// Stand-in for Minecraft's DataComponentTypes (see README: stubs/): the item data kinds the mod reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9285> field_49636 = class_9331.of("minecraft:attribute_modifiers");  // ATTRIBUTE_MODIFIERS
    // FOOD and CONSUMABLE: the mod only asks whether a stack has them, so any value marks them.
    public static final class_9331<Object> field_50075 = class_9331.of("minecraft:food");  // FOOD
    public static final class_9331<Object> field_53964 = class_9331.of("minecraft:consumable");  // CONSUMABLE
}
