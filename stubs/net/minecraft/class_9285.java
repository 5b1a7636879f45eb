// Stand-in for Minecraft's AttributeModifiersComponent (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_9285(List<class_9285.class_9287> comp_2393) {

    // Stand-in for AttributeModifiersComponent$Entry
    public static record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396) {
    }
}
