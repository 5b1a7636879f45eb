// Stand-in for Minecraft's class_11907 (newer than 1.21.3: an input event, key or mouse; see README:
// stubs/): its key or button code and modifier bits.
package net.minecraft;

public interface class_11907 {
    int method_74228();  // ? key or button code
    int comp_4797();  // ? modifier bits
}
