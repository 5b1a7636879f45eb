// Stand-in for Minecraft's HungerManager (see README: stubs/): the food level (20 = full).
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;

    public int method_7586() { return foodLevel; }  // getFoodLevel
}
