// Stand-in for Minecraft's EntityAttributeModifier (see README: stubs/): the modifier's amount.
package net.minecraft;

/**
 * Only the amount; Minecraft's modifier also holds an id and an operation.
 */
public record class_1322(double comp_2449) {}  // value
