// Stand-in for Minecraft's PacketByteBuf (see README: stubs/): here only a chunk packet's data, the
// block states by position.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2540 {
    /**
     * This holds a position-to-state map, not bytes.
     */
    public final Map<class_2338, class_2680> blocks;

    public class_2540(Map<class_2338, class_2680> blocks) { this.blocks = new LinkedHashMap<>(blocks); }
}
