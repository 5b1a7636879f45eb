// Stand-in for Minecraft's MapColor (see README: stubs/): an RGB colour.
package net.minecraft;

public class class_3620 {
    public final int field_16011;  // color (RGB)

    public class_3620(int rgb) { field_16011 = rgb; }
}
