// Stand-in for Minecraft's ShulkerBoxBlock (see README: stubs/): a shulker box, dyed or not.
package net.minecraft;

public class class_2480 extends class_2248 {
    private final class_1767 color;

    public class_2480(class_1767 color) { this.color = color; blockEntity(); }

    public class_1767 method_10528() { return color; }  // getColor (null for undyed)
}
