// Stand-in for Minecraft's SlotDisplayContexts (see README: stubs/).
package net.minecraft;

public class class_10363 {
    public static class_10352 method_65008(class_1937 world) { return new class_10352(world); }  // createParameters
}
