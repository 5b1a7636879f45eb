// Stand-in for Minecraft's ChunkStatus (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2806 {
    public static class_2806 field_12803;  // FULL (inferred: loaded-chunk lookups)
}
