// Stand-in for Minecraft's ItemStack (see README: stubs/): an item with a count, damage, its own
// components over the item's, enchantments and an optional custom name. Empty when the count is 0.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    public int count, damage;
    public String customName;
    public final Map<class_9331<?>, Object> components = new HashMap<>();
    public final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }

    public <T> class_1799 set(class_9331<T> type, T value) { components.put(type, value); return this; }

    /** Whether the two stacks can share one slot: same item, damage, components and enchantments. */
    public boolean canStack(class_1799 o) {
        return !method_7960() && !o.method_7960() && item == o.item && damage == o.damage && components.equals(o.components)
                && enchantments.equals(o.enchantments) && Objects.equals(customName, o.customName);
    }

    public boolean method_7960() { return count <= 0 || item == class_1802.field_8162; }  // isEmpty
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }  // getItem
    public boolean method_31574(class_1792 i) { return method_7909() == i; }  // isOf
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }  // isIn
    public int method_7947() { return method_7960() ? 0 : count; }  // getCount
    /**
     * Read from the item alone, so a stack's own components never change it; in Minecraft the
     * stack's max stack size component decides.
     */
    public int getMaxCount() { return item.maxCount; }
    public boolean method_7963() { return item.maxDamage > 0; }  // isDamageable
    public int method_7936() { return item.maxDamage; }  // getMaxDamage
    public int method_7919() { return damage; }  // getDamage

    /** getMiningSpeedMultiplier: a pickaxe's speed on blocks that need a tool, else 1. */
    public float method_7924(class_2680 state) { return method_7951(state) ? item.miningSpeed : 1f; }
    /** isSuitableFor: a pickaxe for a block that needs a tool. */
    public boolean method_7951(class_2680 state) { return state.method_29291() && method_31573(class_3489.field_42614); }

    public class_2561 method_7964() {  // getName
        // Without a custom name the title-cased id is used, where Minecraft gives the item's
        // translated name.
        return class_2561.method_43470(customName != null ? customName : class_1299.title(class_7923.field_41178.method_10221(method_7909())));
    }
    public boolean method_57826(class_9331<?> type) { return method_58694(type) != null; }  // contains
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {  // get; null if absent
        Object own = components.get(type);
        return (T) (own != null ? own : item.components.get(type));
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
