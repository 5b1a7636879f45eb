// Stand-in for Minecraft's RecipeResultCollection (see README: stubs/): recipes of one result group.
package net.minecraft;

import java.util.List;

public class class_516 {
    private final List<class_10297> recipes;

    public class_516(List<class_10297> recipes) { this.recipes = List.copyOf(recipes); }

    public List<class_10297> method_2650() { return recipes; }  // getAllRecipes
}
