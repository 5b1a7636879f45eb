// Stand-in for Minecraft's entity/player/HungerManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1702 {
    public int method_7586() { return 0; }  // getFoodLevel
}
