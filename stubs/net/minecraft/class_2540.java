// Stand-in for Minecraft's PacketByteBuf (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// parameter type only
public class class_2540 {
}
