// Stand-in for Minecraft's NetworkRecipeId (see README: stubs/): the number the server knows a recipe by.
package net.minecraft;

public record class_10298(int index) {}
