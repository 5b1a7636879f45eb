// Stand-in for Minecraft's RegistryKeys (see README: stubs/): the keys of the registries the mod asks for.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.of("minecraft:enchantment");  // ENCHANTMENT
}
