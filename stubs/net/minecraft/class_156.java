// Stand-in for Minecraft's Util (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_156 {
    public static long method_658() { return 0; }  // getMeasuringTimeMs; glint time base (CodeGlintMixin)
}
