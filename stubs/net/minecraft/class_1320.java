// Stand-in for Minecraft's EntityAttribute (see README: stubs/): an attribute, known by its name.
package net.minecraft;

public record class_1320(String name) {}
