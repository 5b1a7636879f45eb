// Stand-in for Minecraft's FluidState (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3610 {
    public boolean method_15769() { return false; }  // isEmpty
    public boolean method_15771() { return false; }  // isStill
    public class_3611 method_15772() { return null; }  // getFluid
}
