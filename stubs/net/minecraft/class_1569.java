// Stand-in for Minecraft's Monster (see README: stubs/): marks hostile entities.
package net.minecraft;

public interface class_1569 {}
