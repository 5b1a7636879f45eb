// Stand-in for Minecraft's CraftingScreen (see README: stubs/): the crafting table's screen.
package net.minecraft;

public class class_479 extends class_465<class_1714> {
    public class_479(class_1714 handler) { super(handler); }
}
