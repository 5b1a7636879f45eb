// Stand-in for Minecraft's AttributeModifiersComponent (see README: stubs/): the attribute modifiers of an item.
package net.minecraft;

import java.util.List;

/**
 * Entries here lack the equipment slot that Minecraft's entries carry.
 */
public record class_9285(List<class_9285.class_9287> comp_2393) {  // modifiers
    // Stand-in for AttributeModifiersComponent$Entry: an attribute and its modifier.
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396) {}
}
