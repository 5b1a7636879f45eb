// Stand-in for Minecraft's Registries (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_7923 {
    public static class_7922<class_2248> field_41175;  // BLOCK
    public static class_7922<class_1299<?>> field_41177;  // ENTITY_TYPE
    public static class_7922<class_1792> field_41178;  // ITEM
}
