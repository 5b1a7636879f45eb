// Stand-in for Minecraft's CraftingScreenHandler (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// real: via AbstractCraftingScreenHandler
public class class_1714 extends class_1703 {
    public List<class_1735> method_61628() { return null; }  // getInputSlots
}
