// Stand-in for Minecraft's RegistryKeys (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_7924 {
    public static class_5321<class_2378<class_1887>> field_41265;  // ENCHANTMENT (inferred)
}
