// Stand-in for Minecraft's ItemTags (see README: stubs/): the item tags the mod reads, with their
// members listed here (the game reads them from data packs).
package net.minecraft;

import java.util.HashSet;
import java.util.List;

public class class_3489 {
    public static final class_6862<class_1792> field_42614 = new class_6862<>(class_2960.method_60656("pickaxes"), new HashSet<>(List.of(class_1802.field_8377)));  // PICKAXES
    public static final class_6862<class_1792> field_63258 = new class_6862<>(class_2960.method_60656("swords"), new HashSet<>(List.of(class_1802.field_8802)));  // melee weapons
}
