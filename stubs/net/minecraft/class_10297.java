// Stand-in for Minecraft's RecipeDisplayEntry (see README: stubs/): a recipe the player has unlocked.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record class_10297(class_10298 comp_3262, class_10295 comp_3263) {  // id, display
    /** isCraftable: every ingredient slot can take one item of a kind the finder still has. */
    public boolean method_64729(class_9875 finder) {
        Map<class_1792, Integer> left = new HashMap<>(finder.counts);
        class_10352 context = class_10363.method_65008(class_310.method_1551().field_1687);
        // Empty ingredients count as craftable here; the game's entry answers false when it has no
        // crafting requirements.
        for (class_10302 slot : comp_3263.ingredients()) {
            class_1792 found = null;
            for (class_1799 s : slot.method_64738(context)) if (left.getOrDefault(s.method_7909(), 0) > 0) { found = s.method_7909(); break; }
            if (found == null) return false;
            left.merge(found, -1, Integer::sum);
        }
        return true;
    }

    public List<class_1799> method_64730(class_10352 context) { return comp_3263.result().method_64738(context); }  // getStacks (results)
}
