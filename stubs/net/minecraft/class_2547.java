// Stand-in for Minecraft's PacketListener (see README: stubs/): what received packets are handed to.
package net.minecraft;

public interface class_2547 {}
