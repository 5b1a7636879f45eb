// Stand-in for Minecraft's Arm (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// parameter type only
public enum class_1306 {
    /**
     * No constants here, unlike Minecraft's Arm with its LEFT and RIGHT.
     */
    ;
}
