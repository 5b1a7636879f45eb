// Stand-in for Minecraft's Properties (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2741 {
    public static class_2758 field_20432;  // HONEY_LEVEL (== 5 means full)
    public static class_2758 field_12517;  // AGE_25 (== 25 means mature kelp)
    public static class_2758 field_23187;  // CHARGES (respawn anchor)
}
