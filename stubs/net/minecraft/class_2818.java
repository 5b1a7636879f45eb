// Stand-in for Minecraft's WorldChunk (see README: stubs/): the world's sections of one chunk (every
// slot holds one, empty until a block is set in it) and its block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;
    private final class_2826[] sections;
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2818(class_1937 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
        sections = new class_2826[world.height >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826();
    }

    public class_1923 method_12004() { return pos; }  // getPos
    public class_2826[] method_12006() { return sections; }  // getSectionArray
    public int method_31607() { return world.bottomY; }  // getBottomY
    public boolean method_12223() { return false; }  // isEmpty: only the game's placeholder chunk is
    public Map<class_2338, class_2586> method_12214() { return blockEntities; }  // getBlockEntities

    public class_2680 method_8320(class_2338 pos) {  // getBlockState
        int i = (pos.method_10264() - world.bottomY) >> 4;
        if (i < 0 || i >= sections.length) return class_2246.field_10124.method_9564();
        return sections[i].method_12254(pos.method_10263() & 15, (pos.method_10264() - world.bottomY) & 15, pos.method_10260() & 15);
    }

    /** setBlockState: stores the state (outside the height range nothing changes) and keeps the block entity in step. */
    public class_2680 method_12010(class_2338 pos, class_2680 state) {
        int i = (pos.method_10264() - world.bottomY) >> 4;
        if (i < 0 || i >= sections.length) return null;
        class_2680 old = sections[i].method_12256(pos.method_10263() & 15, (pos.method_10264() - world.bottomY) & 15, pos.method_10260() & 15, state);
        class_2338 key = pos.method_10062();
        if (!state.method_26204().blockEntity) blockEntities.remove(key);
        else if (old.method_26204() == state.method_26204() && blockEntities.containsKey(key)) blockEntities.get(key).setCachedState(state);
        else blockEntities.put(key, new class_2586(key, state));
        // Returns the old state even when it equals the new one; the game's WorldChunk returns
        // null in that case.
        return old;
    }
}
