/*
 * Tests two chunk finders against the test world. ModuleSusChunkFinder marks chunks holding enough
 * kelp at value 25 or hive blocks at value 5, counted against its threshold.
 * ModulePrimeChunkFinder marks chunks with flowing fluid that has no still fluid beside it. Both
 * scan when a TickEvent is posted, keep their results in markedChunks as class_1923 positions, and
 * look at a chunk again after a BlockUpdateEvent or ChunkEvent for it. The fluid states come from
 * bare class_2248 blocks carrying a class_3610 of one private fluid.
 */
package dev.dex.client.ported.zyron.modules;

import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.set;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChunkFindersTest {
    private static final class_3611 WATER = new class_3611("water") {};
    /**
     * STILL and FLOWING share the WATER fluid and differ only in the still flag, each on its own
     * new block.
     */
    private static final class_2680 STILL = fluid(true), FLOWING = fluid(false);
    private final class_310 mc = class_310.method_1551();
    private class_638 world;

    /**
     * Makes a new block whose fluid state is WATER with the given still flag, and returns that
     * block's default state.
     */
    private static class_2680 fluid(boolean still) {
        class_2248 block = new class_2248();
        block.fluid = new class_3610(WATER, still);
        return block.method_9564();
    }

    @BeforeEach
    void setUp() {
        mc.field_1687 = world = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(8, 64, 8);
    }

    private static void tick() {
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
    }

    @Test
    void susFinderMarksChunksWithGrownOutKelpOrFullHivesAndFollowsBlockUpdates() {
        class_2680 grownKelp = class_2246.field_9993.method_9564().with(class_2741.field_12517, 25);
        world.setBlock(new class_2338(20, 40, 4), grownKelp);
        world.setBlock(new class_2338(36, 40, 4), class_2246.field_9993.method_9564().with(class_2741.field_12517, 24));
        world.setBlock(new class_2338(52, 70, 4), class_2246.field_20422.method_9564().with(class_2741.field_20432, 5));
        world.setBlock(new class_2338(68, 70, 4), class_2246.field_20421.method_9564().with(class_2741.field_20432, 4));
        ModuleSusChunkFinder finder = new ModuleSusChunkFinder(Categories.MAIN);
        finder.setActive(true);
        try {
            tick();
            // Trace: x 20 is in chunk 1 (value 25 counts), x 36 in chunk 2 (24 does not), x 52 in
            // chunk 3 (5 counts) and x 68 in chunk 4 (4 does not). That leaves chunks 1 and 3
            // marked.
            assertEquals(Set.of(new class_1923(1, 0), new class_1923(3, 0)), finder.markedChunks);

            // The kelp is cut: the update queues its chunk again and the mark goes.
            class_2338 kelp = new class_2338(20, 40, 4);
            world.setBlock(kelp, class_2246.field_10124.method_9564());
            // The world is changed before the event is posted, so the rescan the event queues
            // finds air.
            Zyron.EVENT_BUS.post(new BlockUpdateEvent(kelp, grownKelp, class_2246.field_10124.method_9564()));
            tick();
            assertEquals(Set.of(new class_1923(3, 0)), finder.markedChunks);

            // A threshold of two needs a second hive in the chunk.
            set(finder, "threshold", "2");
            // x 53 is also in chunk 3, so the chunk now holds two hives and stays marked at
            // threshold 2.
            world.setBlock(new class_2338(53, 70, 4), class_2246.field_20422.method_9564().with(class_2741.field_20432, 5));
            mc.field_1724.setPos(24, 64, 8);
            tick();
            assertEquals(Set.of(new class_1923(3, 0)), finder.markedChunks);
            // No BlockUpdateEvent follows this removal. The player's moves between chunks and the
            // tick are all that come before chunk 3, now with one hive, losing its mark.
            world.setBlock(new class_2338(53, 70, 4), class_2246.field_10124.method_9564());
            mc.field_1724.setPos(8, 64, 8);
            tick();
            assertEquals(Set.of(), finder.markedChunks);
        } finally {
            finder.setActive(false);
        }
    }

    @Test
    void primeFinderMarksFlowsCutOffFromStillFluidAndWaitsForUnloadedNeighbours() {
        world.setBlock(new class_2338(5, 60, 5), FLOWING);  // fed by the still block beside it
        world.setBlock(new class_2338(6, 60, 5), STILL);
        world.setBlock(new class_2338(20, 60, 5), FLOWING);  // stranded
        world.setBlock(new class_2338(47, 60, 5), FLOWING);  // beside chunk 3, not loaded yet
        ModulePrimeChunkFinder finder = new ModulePrimeChunkFinder(Categories.MAIN);
        finder.setActive(true);
        try {
            // Trace: the flow in chunk 0 has still water beside it, and the one in chunk 1 has
            // none, so only chunk 1 is marked. x 47 is the last column of chunk 2, and its
            // neighbour in chunk 3 is not loaded, so chunk 2 is not marked yet.
            tick();
            assertEquals(Set.of(new class_1923(1, 0)), finder.markedChunks);

            // Chunk 3 arrives without fluid: chunk 2's edge flow can be judged now.
            world.setBlock(new class_2338(56, 0, 0), class_2246.field_10340.method_9564());
            // The ChunkEvent brings chunk 3 in with stone and no fluid. The flow at x 47 then has
            // no still fluid beside it, and chunk 2 is marked on the next tick.
            Zyron.EVENT_BUS.post(new ChunkEvent(world.method_2935().method_12126(3, 0, false)));
            tick();
            assertEquals(Set.of(new class_1923(1, 0), new class_1923(2, 0)), finder.markedChunks);
        } finally {
            finder.setActive(false);
        }
    }
}
