// Stand-in for Minecraft's RecipeResultCollection (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_516 {
    public List<class_10297> method_2650() { return null; }  // getAllRecipes
}
