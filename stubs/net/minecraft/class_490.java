// Stand-in for Minecraft's InventoryScreen (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 arg0) {}  // new class_490(mc.field_1724)
}
