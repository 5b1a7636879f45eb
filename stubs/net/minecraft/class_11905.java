// Stand-in for Minecraft's class_11905 (? newer than 1.21.3: a typed character, code point and
// modifier bits, for Screen.charTyped; see README: stubs/).
package net.minecraft;

public record class_11905(int c0, int c1) {
}
