// Stand-in for Minecraft's ChunkPos (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// value type: equals/hashCode (HashMap/HashSet keys, equals), toString used in a message
public class class_1923 {
    public class_1923(int arg0, int arg1) {}
    public class_1923(class_2338 arg0) {}
    public int field_9181;  // x
    public int field_9180;  // z
    public long method_8324() { return 0; }  // toLong
    public static long method_8331(int arg0, int arg1) { return 0; }  // toLong(x, z)
    public static int method_8325(long arg0) { return 0; }  // getPackedX (called with Long, unboxed)
    public static int method_8332(long arg0) { return 0; }  // getPackedZ
    public int method_8326() { return 0; }  // getStartX
    public int method_8328() { return 0; }  // getStartZ
    public int method_8327() { return 0; }  // getEndX
    public int method_8329() { return 0; }  // getEndZ
}
