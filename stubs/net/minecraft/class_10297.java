// Stand-in for Minecraft's RecipeDisplayEntry (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_10297(class_10298 comp_3262, class_10295 comp_3263) {
    public boolean method_64729(class_9875 arg0) { return false; }  // isCraftable
    public List<class_1799> method_64730(class_10352 arg0) { return null; }  // getStacks (result items)
}
