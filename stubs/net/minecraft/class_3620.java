// Stand-in for Minecraft's block/MapColor (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3620 {
    public int field_16011;  // color (RGB)
}
