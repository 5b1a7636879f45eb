// Stand-in for Minecraft's Enchantments (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1893 {
    public static class_5321<class_1887> field_9099;  // SILK_TOUCH (inferred: isSilkTouchPickaxe)
}
