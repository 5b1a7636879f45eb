// Stand-in for Minecraft's OrderedText (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// functional: project returns a lambda for it
public interface class_5481 {
    boolean accept(class_5224 arg0);  // unobfuscated name; called and implemented by the project
}
