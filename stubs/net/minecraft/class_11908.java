// Stand-in for Minecraft's class_11908 (? newer than 1.21.3: a key press, GLFW key code, scancode and
// modifier bits, for Screen.keyPressed; see README: stubs/).
package net.minecraft;

public record class_11908(int c0, int c1, int c2) implements class_11907 {
    @Override public int method_74228() { return c0; }  // the key code
    @Override public int comp_4797() { return c2; }  // modifier bits
}
