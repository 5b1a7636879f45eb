// Stand-in for Minecraft's RecipeDisplay (see README: stubs/): what a recipe shows: its ingredient
// slots (each lists the stacks that fit), its result and the station it is made at.
package net.minecraft;

import java.util.List;

public interface class_10295 {
    List<class_10302> ingredients();
    class_10302 result();
    class_10302 comp_3259();  // craftingStation

    record Crafting(List<class_10302> ingredients, class_10302 result, class_10302 comp_3259) implements class_10295 {}
}
