// Stand-in for Minecraft's Property (see README: stubs/): a named block-state property.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    public final String name;

    protected class_2769(String name) { this.name = name; }

    public abstract T defaultValue();

    @Override public String toString() { return name; }
}
