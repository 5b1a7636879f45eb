// Stand-in for Minecraft's Enchantment (see README: stubs/): an identity singleton, registered by id.
package net.minecraft;

public class class_1887 {}
