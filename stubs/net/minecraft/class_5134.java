// Stand-in for Minecraft's EntityAttributes (see README: stubs/): the attributes the mod reads.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23721 = new class_6880.Direct<>(new class_1320("attack_damage"));  // ATTACK_DAMAGE
}
