// Stand-in for Minecraft's ChunkStatus (see README: stubs/): only the FULL status is used.
package net.minecraft;

public class class_2806 {
    public static final class_2806 field_12803 = new class_2806();  // FULL
}
