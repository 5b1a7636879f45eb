// Stand-in for Minecraft's Items (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// constants: see "Registry constants"
public class class_1802 {
    public static class_1792 field_8465;  // CRAFTING_TABLE
    public static class_1792 field_8801;  // GLOWSTONE
    public static class_1792 field_8866;  // COMMAND_BLOCK
    public static class_1792 field_8287;
    public static class_1792 field_8288;
    public static class_1792 field_8301;
    public static class_1792 field_8367;
    public static class_1792 field_8378;
    public static class_1792 field_8463;
    public static class_1792 field_8634;
    public static class_1792 field_8639;
    public static class_1792 field_49814;
}
