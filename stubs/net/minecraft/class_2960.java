// Stand-in for Minecraft's Identifier (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// value type: equals/hashCode (HashSet/Map keys); toString() "namespace:path" compared with strings
public class class_2960 {
    public static class_2960 method_60655(String arg0, String arg1) { return null; }  // of(namespace, path)
    public static class_2960 method_60656(String arg0) { return null; }  // ofVanilla
    public static class_2960 method_12829(String arg0) { return null; }  // tryParse; null when invalid
    public String method_12832() { return null; }  // getPath
}
