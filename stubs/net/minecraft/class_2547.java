// Stand-in for Minecraft's PacketListener (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// parameter type only
public interface class_2547 {
}
