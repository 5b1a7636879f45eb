// Stand-in for Minecraft's recipe/NetworkRecipeId (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// value of class_10297.comp_3262(), passed to class_636.method_2912
public record class_10298() {
}
