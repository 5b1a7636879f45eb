// Stand-in for Minecraft's CraftingScreen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// instanceof from class_437
public class class_479 extends class_465<class_1714> {
}
