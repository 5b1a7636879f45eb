// Stand-in for Minecraft's EndCrystalEntity (see README: stubs/): an end crystal.
package net.minecraft;

public class class_1511 extends class_1297 {
    public class_1511() {}
    public class_1511(class_1299<?> type) { super(type); }
}
