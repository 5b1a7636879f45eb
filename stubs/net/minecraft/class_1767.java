// Stand-in for Minecraft's DyeColor (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1767 {
    ;
    public int method_7787() { return 0; }  // getEntityColor
}
