// Stand-in for Minecraft's IntProperty (see README: stubs/): an integer property between min and max.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    public final int min, max;

    public class_2758(String name, int min, int max) { super(name); this.min = min; this.max = max; }

    @Override public Integer defaultValue() { return min; }
}
