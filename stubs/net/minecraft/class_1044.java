// Stand-in for Minecraft's AbstractTexture (see README: stubs/): a texture; nothing is uploaded.
package net.minecraft;

public abstract class class_1044 {}
