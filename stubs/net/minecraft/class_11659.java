// Stand-in for Minecraft's class_11659 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: render-command queue parameter of class_759.method_3233; type only
public interface class_11659 {
}
