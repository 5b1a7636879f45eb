// Stand-in for Minecraft's Direction (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// values() iterated
public enum class_2350 {
    field_11036;
    public class_2382 method_62675() { return null; }  // getVector
    public static class_2350 method_10142(double arg0, double arg1, double arg2) { return null; }  // getFacing
}
