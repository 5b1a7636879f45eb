// Stand-in for Minecraft's Packet (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// used as class_2596<?>
public interface class_2596<T> {
}
