/*
 * Plugs into ChunkMarkingFinder through three hooks. queueArrived and queueChanged choose which
 * chunks to re-examine. countChunk counts stranded flowing blocks, stopping once it reaches the
 * required number it is given. isStranded reads the live client world, so a chunk's result depends
 * on its neighbours being loaded; that is why arrivals and edits also queue the chunks around
 * them.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3610;

/**
 * Marks chunks holding stranded flowing fluid: a flowing water or lava block none of whose six
 * neighbours is a still block of the same fluid, as a flow left behind when its source was
 * taken. Blocks next to an unloaded chunk are skipped. Natural flows far from their source can
 * match too.
 */
@Environment(EnvType.CLIENT)
public final class ModulePrimeChunkFinder extends ChunkMarkingFinder {
    /**
     * Only the four edge-sharing chunks are needed, because isStranded looks at face neighbours
     * only, never diagonals.
     */
    private static final int[][] NEIGHBOUR_CHUNKS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    public ModulePrimeChunkFinder(Category category) {
        super(category, "prime-chunk-finder", "Marks chunks with flowing water or lava cut off from any source block.",
                "Stranded flowing-fluid blocks a chunk needs to be marked.", new BlockColor(0x33, 0xDF, 0xFF));
    }

    @Override
    protected void queueArrived(class_1923 pos) {
        // The neighbours are queued too: their edge blocks could not be judged without this chunk.
        super.queueArrived(pos);
        for (int[] offset : NEIGHBOUR_CHUNKS) this.queueChunk(pos.field_9181 + offset[0], pos.field_9180 + offset[1]);
    }

    @Override
    protected void queueChanged(BlockUpdateEvent event) {
        // Only a change of fluid can alter a count: the chunk's own, or on its edge the one beside it.
        if (event.oldState.method_26227().equals(event.newState.method_26227())) return;
        // Each of the six neighbours is mapped to its own chunk. Up and down always fall in the
        // block's own chunk, while a horizontal neighbour on a chunk edge falls in the adjacent
        // chunk.
        for (class_2350 direction : class_2350.values()) {
            class_1923 pos = new class_1923(event.pos.method_10093(direction));
            this.queueChunk(pos.field_9181, pos.field_9180);
        }
    }

    @Override
    protected int countChunk(class_2818 chunk, int required) {
        int count = 0;
        class_2826[] sections = chunk.method_12006();
        class_1923 chunkPos = chunk.method_12004();
        // Stops counting once the threshold is reached.
        for (int index = 0; index < sections.length && count < required; index++) {
            class_2826 section = sections[index];
            // Sections that are missing, empty, or contain no state matching isFlowing are skipped
            // without walking their 4096 blocks.
            if (section == null || section.method_38292() || !section.method_19523(ModulePrimeChunkFinder::isFlowing)) continue;
            // Converts a section index to world y. With the world bottom at -64, section index 4
            // starts at y 0.
            int baseY = chunk.method_31607() + index * 16;
            // The threshold is only checked once per y layer, so the count can exceed the required
            // number by up to the rest of a 16 by 16 layer.
            for (int y = 0; y < 16 && count < required; y++) for (int z = 0; z < 16; z++) for (int x = 0; x < 16; x++) {
                class_2680 state = section.method_12254(x, y, z);
                // The chunk's start x and z are added to the local coordinates, so isStranded
                // receives world positions.
                if (isFlowing(state) && this.isStranded(new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z), state.method_26227())) count++;
            }
        }
        return count;
    }

    private boolean isStranded(class_2338 pos, class_3610 fluid) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 adjacent = pos.method_10093(direction);
            // A neighbour in an unloaded chunk makes the block count as not stranded, so edge
            // blocks wait until the next chunk arrives. The shift by 4 is floor division, so x -1
            // falls in chunk -1.
            if (!this.mc.field_1687.method_8393(adjacent.method_10263() >> 4, adjacent.method_10260() >> 4)) return false;
            class_3610 neighbour = this.mc.field_1687.method_8316(adjacent);
            // A still neighbour of the same fluid type feeds this flow, so the block is not
            // stranded.
            if (!neighbour.method_15769() && neighbour.method_15771() && neighbour.method_15772().method_15780(fluid.method_15772())) return false;
        }
        return true;
    }

    private static boolean isFlowing(class_2680 state) {
        class_3610 fluid = state.method_26227();
        // Flowing means there is a fluid and it is not a still source.
        return !fluid.method_15769() && !fluid.method_15771();
    }
}
