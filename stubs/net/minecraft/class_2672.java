// Stand-in for Minecraft's ChunkDataS2CPacket (see README: stubs/): a chunk's position and the
// block states it brings.
package net.minecraft;

import java.util.Map;

public class class_2672 implements class_2596<class_2547> {
    private final int x, z;
    public final class_2540 data;

    /**
     * Unlike the game's packet, which carries serialized chunk sections, this one carries only the
     * block map given, empty here.
     */
    public class_2672(int x, int z) { this(x, z, Map.of()); }
    public class_2672(int x, int z, Map<class_2338, class_2680> blocks) { this.x = x; this.z = z; data = new class_2540(blocks); }

    public int method_11523() { return x; }  // getChunkX
    public int method_11524() { return z; }  // getChunkZ
}
