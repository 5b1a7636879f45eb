// Stand-in for Minecraft's BlockTags (see README: stubs/): the block tag the mod reads next to
// leaves (blocks shears are best for); its members are added where such blocks are registered.
package net.minecraft;

import java.util.HashSet;

public class class_3481 {
    public static final class_6862<class_2248> field_15481 = new class_6862<>(class_2960.method_60656("wool"), new HashSet<>());  // WOOL
}
