// Stand-in for Minecraft's fluid/Fluid (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_3611 {
    public boolean method_15780(class_3611 arg0) { return false; }  // matchesType
}
