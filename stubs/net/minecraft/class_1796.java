// Stand-in for Minecraft's entity/player/ItemCooldownManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1796 {
    public boolean method_7904(class_1799 arg0) { return false; }  // isCoolingDown
}
