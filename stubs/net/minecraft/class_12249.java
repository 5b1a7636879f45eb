// Stand-in for Minecraft's class_12249 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: render-layer constants/factories
public class class_12249 {
    public static class_1921 method_76015() { return null; }  // ? lines layer (outline drawing)
    public static class_1921 method_76023() { return null; }  // ? filled/quads layer (depth-tested fill)
    public static class_1921 method_23580(class_2960 texture) { return null; }  // ? entityTranslucent(texture), moved here from RenderLayer (inferred); the sky renderers' textured quads
}
