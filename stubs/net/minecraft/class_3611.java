// Stand-in for Minecraft's Fluid (see README: stubs/): a named fluid kind.
package net.minecraft;

public abstract class class_3611 {
    public final String name;

    protected class_3611(String name) { this.name = name; }

    public boolean method_15780(class_3611 other) { return other != null && other.name.equals(name); }  // matchesType
}
