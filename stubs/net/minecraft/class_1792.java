// Stand-in for Minecraft's Item (see README: stubs/): an identity singleton, registered by id.
package net.minecraft;

public class class_1792 implements class_1935 {
    public int maxCount = 64, maxDamage;

    public class_1792() {}
    public class_1792(int maxCount, int maxDamage) { this.maxCount = maxCount; this.maxDamage = maxDamage; }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}
