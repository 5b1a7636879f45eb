// Stand-in for Minecraft's client/recipebook/ClientRecipeBook (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_299 {
    public List<class_516> method_1393() { return null; }  // getOrderedResults
}
