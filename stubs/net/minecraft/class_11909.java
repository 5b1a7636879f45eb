// Stand-in for Minecraft's class_11909 (newer than 1.21.3: a mouse click at x, y with its button;
// see README: stubs/).
package net.minecraft;

public record class_11909(double c0, double c1, class_11910 c2) implements class_11907 {
    @Override public int method_74228() { return c2.c0(); }  // the button
    @Override public int comp_4797() { return c2.c1(); }  // modifier bits
}
