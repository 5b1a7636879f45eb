// Stand-in for Minecraft's EntityAttributes (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5134 {
    public static class_6880<class_1320> field_23721;  // ATTACK_DAMAGE (inferred: weapon damage score)
}
