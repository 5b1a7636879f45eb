// Stand-in for Minecraft's ChunkSection (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2826 {
    public boolean method_38292() { return false; }  // isEmpty
    public boolean method_19523(java.util.function.Predicate<class_2680> arg0) { return false; }  // hasAny
    public class_2680 method_12254(int arg0, int arg1, int arg2) { return null; }  // getBlockState(localX, localY, localZ)
}
