// Stand-in for Minecraft's RenderLayer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1921 {
    public static class_1921 method_75940(String arg0, class_12247 arg1) { return null; }  // ? newer factory (name, setup); private in MC, static @Invoker (RenderLayerFactory)
}
