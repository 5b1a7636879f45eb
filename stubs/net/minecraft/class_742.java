// Stand-in for Minecraft's AbstractClientPlayerEntity (see README: stubs/): a player the client shows.
package net.minecraft;

public abstract class class_742 extends class_1657 {}
