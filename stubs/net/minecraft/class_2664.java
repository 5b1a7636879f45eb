// Stand-in for Minecraft's ExplosionS2CPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_2664(Optional<class_243> comp_2884) implements class_2596 {
}
