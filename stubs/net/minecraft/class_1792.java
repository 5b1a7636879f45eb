// Stand-in for Minecraft's Item (see README: stubs/): an identity singleton, registered by id, with
// its stack size, durability, mining speed (for tools) and default components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public int maxCount = 64, maxDamage;
    public float miningSpeed = 1f;
    public final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1792() {}
    public class_1792(int maxCount, int maxDamage) { this.maxCount = maxCount; this.maxDamage = maxDamage; }

    public class_1792 miningSpeed(float value) { miningSpeed = value; return this; }
    public <T> class_1792 component(class_9331<T> type, T value) { components.put(type, value); return this; }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}
