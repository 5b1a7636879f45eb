// Stand-in for Minecraft's Packet (see README: stubs/): a packet for a listener of type T.
package net.minecraft;

public interface class_2596<T> {}
