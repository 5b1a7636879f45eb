// Stand-in for Minecraft's Style (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2583 {
    /**
     * This is null here; Minecraft's Style.EMPTY is a real style.
     */
    public static class_2583 field_24360;  // EMPTY
}
