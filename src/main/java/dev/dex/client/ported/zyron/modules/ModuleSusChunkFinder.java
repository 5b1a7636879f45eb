package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2818;
import net.minecraft.class_2826;

/**
 * Marks chunks that show long player presence: growth that only happens while a chunk stays
 * loaded, namely kelp grown to its last age (25) and bee nests or beehives full of honey (5).
 * Natural growth near spawn or farms can give the same signs.
 */
@Environment(EnvType.CLIENT)
public final class ModuleSusChunkFinder extends ChunkMarkingFinder {
    public ModuleSusChunkFinder(Category category) {
        super(category, "sus-chunk-finder", "Marks chunks with fully grown kelp or honey-full bee nests, signs that players kept them loaded.",
                "Grown-out blocks a chunk needs to be marked.", new BlockColor(0xFF, 0x8C, 0x1A));
    }

    @Override
    protected void queueChanged(BlockUpdateEvent event) {
        // Only a change into or out of a grown-out state can alter the chunk's count.
        if (isSusState(event.oldState) == isSusState(event.newState)) return;
        class_1923 pos = new class_1923(event.pos);
        this.queueChunk(pos.field_9181, pos.field_9180);
    }

    @Override
    protected int countChunk(class_2818 chunk, int required) {
        int count = 0;
        for (class_2826 section : chunk.method_12006()) {
            if (section == null || section.method_38292() || !section.method_19523(ModuleSusChunkFinder::isSusState)) continue;
            for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++) for (int x = 0; x < 16; x++) {
                if (isSusState(section.method_12254(x, y, z))) count++;
            }
        }
        return count;
    }

    private static boolean isSusState(class_2680 state) {
        if (state == null) return false;
        if (state.method_27852(class_2246.field_9993)) return state.method_11654(class_2741.field_12517) == 25;
        if (state.method_27852(class_2246.field_20421) || state.method_27852(class_2246.field_20422)) return state.method_11654(class_2741.field_20432) == 5;
        return false;
    }
}
