// Stand-in for Minecraft's ItemCooldownManager (see README: stubs/): the items cooling down, with
// the ticks left; tick() counts them down.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void set(class_1792 item, int ticks) { ticksLeft.put(item, ticks); }
    public void tick() { ticksLeft.replaceAll((item, t) -> t - 1); ticksLeft.values().removeIf(t -> t <= 0); }

    /**
     * Keyed by item here; Minecraft keys cooldowns by a group that the stack's use-cooldown
     * component can name.
     */
    public boolean method_7904(class_1799 stack) { return ticksLeft.containsKey(stack.method_7909()); }  // isCoolingDown
}
