package dev.dex.client.modules.codeengine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class PrimeChunkFinderModuleTest {
    @Test
    void marksTheChunkWithAStrandedFlowThroughSectionsWithoutBlocks() {
        PrimeChunkFinderModule finder = new PrimeChunkFinderModule();
        class_638 world = ModuleDriver.world(408, 8, finder);
        class_2680 water = class_7923.field_41175.method_63535(class_2960.method_60656("water")).method_9564();
        world.setBlock(new class_2338(405, 60, 8), water.with(class_2741.LEVEL, 1));  // chunk 25: stranded
        world.setBlock(new class_2338(421, 60, 8), water);  // chunk 26: a source and its flow
        world.setBlock(new class_2338(422, 60, 8), water.with(class_2741.LEVEL, 1));
        for (int i = 0; i < 60; i++) ModuleDriver.tick();  // one section a tick: two chunks of 24
        assertEquals("1 candidates / 0 queued", finder.status());
    }
}
