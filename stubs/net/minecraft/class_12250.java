// Stand-in for Minecraft's class_12250 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: enchantment-glint texture matrix
public class class_12250 {
    public static org.joml.Matrix4f method_76031(float arg0) { return null; }  // glint matrix(scale); @Inject HEAD cancellable (static handler)
}
