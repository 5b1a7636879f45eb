// Stand-in for Minecraft's Vec2f (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_241 {
    public static class_241 field_1340;  // ZERO
}
