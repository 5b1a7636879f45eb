// Stand-in for Minecraft's ClientChunkManager (see README: stubs/): the loaded chunks by position.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_631 {
    private final class_638 world;
    private final Map<Long, class_2818> chunks = new LinkedHashMap<>();

    public class_631(class_638 world) { this.world = world; }

    /**
     * The create flag is ignored, so an unloaded chunk always gives null, while Minecraft's
     * ClientChunkManager gives an empty chunk when create is true.
     */
    public class_2818 method_12126(int x, int z, boolean create) { return chunks.get(class_1923.method_8331(x, z)); }  // getWorldChunk
    public class_2818 method_2857(int x, int z, class_2806 status, boolean create) { return method_12126(x, z, create); }  // getChunk

    /** loadChunkFromPacket: the chunk at x, z (made empty when it was not loaded) with the packet's blocks written in. */
    public class_2818 method_16020(int x, int z, class_2540 buf, Map<class_2902.class_2903, long[]> heightmaps, Consumer<class_6603.class_6605> visitor) {
        class_2818 chunk = load(x, z);
        if (buf != null) buf.blocks.forEach(chunk::method_12010);
        return chunk;
    }

    public class_2818 load(int x, int z) {
        return chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2818(world, new class_1923(x, z)));
    }

    /** unload: forgets the chunk at x, z. */
    public void method_2859(int x, int z) { chunks.remove(class_1923.method_8331(x, z)); }

    public Collection<class_2818> loaded() { return chunks.values(); }
}
