// Stand-in for Minecraft's ShearsItem (see README: stubs/): the shears' item kind.
package net.minecraft;

public class class_1820 extends class_1792 {
    public class_1820() { super(1, 238); }
}
