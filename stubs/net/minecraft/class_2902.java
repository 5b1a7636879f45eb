// Stand-in for Minecraft's Heightmap (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// outer class only
public class class_2902 {

    // Stand-in for Heightmap$Type
    public static enum class_2903 {
        field_13202;
    }
}
