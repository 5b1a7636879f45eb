// Stand-in for Minecraft's text/CharacterVisitor (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// lambda target
public interface class_5224 {
    boolean accept(int arg0, class_2583 arg1, int arg2);  // (index, style, codePoint); unobfuscated name
}
