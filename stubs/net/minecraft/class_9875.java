// Stand-in for Minecraft's RecipeFinder (see README: stubs/): how many of each item are at hand.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9875 {
    public final Map<class_1792, Integer> counts = new HashMap<>();

    public class_9875() {}

    /**
     * This counts any non-empty stack; Minecraft skips damaged, enchanted or renamed ones.
     */
    public void method_61535(class_1799 stack) { if (!stack.method_7960()) counts.merge(stack.method_7909(), stack.method_7947(), Integer::sum); }  // addInputIfUsable
}
