// Stand-in for Minecraft's ItemTags (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3489 {
    public static class_6862<class_1792> field_42614;  // PICKAXES (inferred)
    public static class_6862<class_1792> field_63258;  // ? newer; weapon tag for Criticals "RequireWeapon" (inferred: swords/melee weapons)
}
