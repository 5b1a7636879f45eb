// Stand-in for Minecraft's ContextParameterMap (see README: stubs/): what slot displays may read: the world.
package net.minecraft;

public record class_10352(class_1937 world) {}
