// Stand-in for Minecraft's Heightmap (see README: stubs/): only its type enum is used.
package net.minecraft;

public class class_2902 {
    public enum class_2903 { field_13202 }  // WORLD_SURFACE
}
