// Stand-in for Minecraft's render-layer constants (class_12249, newer than 1.21.3; see README: stubs/).
package net.minecraft;

public class class_12249 {
    private static final class_1921 LINES = new class_1921("lines", null), DEBUG_FILLED_BOX = new class_1921("debug_filled_box", null);

    public static class_1921 method_76015() { return LINES; }  // lines
    public static class_1921 method_76023() { return DEBUG_FILLED_BOX; }  // filled boxes, depth-tested
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent " + texture, null); }  // entityTranslucent(texture)
}
