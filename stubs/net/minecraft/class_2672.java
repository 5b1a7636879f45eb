// Stand-in for Minecraft's ChunkDataS2CPacket (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2672 implements class_2596 {
    public int method_11523() { return 0; }  // getChunkX
    public int method_11524() { return 0; }  // getChunkZ
}
