// Stand-in for Minecraft's recipe/display/RecipeDisplay (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_10295 {
    default class_10302 comp_3259() { return null; }  // ? craftingStation
}
