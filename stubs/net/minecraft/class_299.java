// Stand-in for Minecraft's ClientRecipeBook (see README: stubs/): the unlocked recipes, grouped by result.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_299 {
    public final List<class_516> results = new ArrayList<>();

    public List<class_516> method_1393() { return results; }  // getOrderedResults
}
