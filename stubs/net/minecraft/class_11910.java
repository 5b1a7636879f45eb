// Stand-in for Minecraft's class_11910 (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// newer: mouse button input
public record class_11910(int c0, int c1) {
}
