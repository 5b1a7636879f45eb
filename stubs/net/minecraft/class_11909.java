// Stand-in for Minecraft's class_11909 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: mouse click (x, y, button input) for Screen.method_25402/25406
public record class_11909(double c0, double c1, class_11910 c2) {
}
