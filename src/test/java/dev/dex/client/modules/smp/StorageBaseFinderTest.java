package dev.dex.client.modules.smp;

import static dev.dex.client.modules.ModuleDriver.messages;
import static dev.dex.client.modules.ModuleDriver.set;
import static dev.dex.client.modules.ModuleDriver.tick;
import static dev.dex.client.modules.ModuleDriver.world;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class StorageBaseFinderTest {
    @Test
    void flagsChunksWithEnoughStorageAndAnnouncesEachOnce() {
        StorageBaseFinder finder = new StorageBaseFinder();
        world(8.5, 8.5, finder);
        // Chunk 0, 0: eight storage blocks of eight kinds, stacked at any height.
        String[] storage = {"chest", "trapped_chest", "barrel", "ender_chest", "hopper", "dispenser", "dropper", "shulker_box"};
        for (int i = 0; i < storage.length; i++) set(i, -60 + i * 40, 0, storage[i]);
        // Chunk 1, 0: seven chests and furnaces, which are not storage.
        for (int i = 0; i < 7; i++) set(16 + i, 10, 0, "chest");
        for (int i = 0; i < 4; i++) set(16 + i, 11, 0, "furnace");
        // Chunk 5, 0: beyond the four-chunk radius.
        for (int i = 0; i < 8; i++) set(80 + i, 10, 0, "chest");
        tick();
        assertEquals("1 storage chunks in 2 loaded chunks", finder.status());
        assertEquals(List.of("[Dex Client] Possible storage base: chunk 0, 0 (blocks 0, 0; 8 storage blocks; heuristic)"), messages());
        assertEquals(0x783cc8ff, finder.outlines().getFirst().argb());
        set(23, 10, 0, "chest");  // chunk 1, 0 reaches eight; the next check comes check-interval ticks later
        tick();
        assertEquals(1, finder.outlines().size());
        for (int i = 0; i < 19; i++) tick();
        assertEquals(2, finder.outlines().size());
        assertEquals(2, messages().size());
    }
}
