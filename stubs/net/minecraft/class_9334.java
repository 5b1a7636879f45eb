// Stand-in for Minecraft's DataComponentTypes (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9334 {
    public static class_9331<class_9285> field_49636;  // ATTRIBUTE_MODIFIERS (inferred)
    public static class_9331<?> field_50075;  // FOOD (inferred: food detection)
    public static class_9331<?> field_53964;  // CONSUMABLE (inferred: food detection)
}
