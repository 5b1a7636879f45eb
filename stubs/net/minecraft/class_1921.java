// Stand-in for Minecraft's RenderLayer (see README: stubs/): a named layer over its render setup.
package net.minecraft;

public class class_1921 {
    public final String name;
    public final class_12247 setup;

    public class_1921(String name, class_12247 setup) { this.name = name; this.setup = setup; }

    public static class_1921 method_75940(String name, class_12247 setup) { return new class_1921(name, setup); }  // of

    @Override public String toString() { return name; }
}
