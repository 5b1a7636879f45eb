// Stand-in for Minecraft's SlotDisplay (see README: stubs/): the stacks a recipe slot shows.
package net.minecraft;

import java.util.List;

public interface class_10302 {
    List<class_1799> method_64738(class_10352 context);  // getStacks

    static class_10302 of(class_1792... items) {
        return context -> java.util.Arrays.stream(items).map(class_1799::new).toList();
    }
}
