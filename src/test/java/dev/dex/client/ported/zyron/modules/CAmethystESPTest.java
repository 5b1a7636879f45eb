/*
 * Tests CAmethystESP, which counts hits in each chunk and marks a chunk when its count reaches the
 * threshold setting. Results are kept in markedChunks and in foundPositions, both keyed by chunk.
 * Once active, the module scans on its own thread. The toast that thread queues only appears when
 * a client TickEvent is posted, so the test alternates short sleeps with ticks. scanChunkAndCount
 * can also be called directly on one chunk without activating.
 */
package dev.dex.client.ported.zyron.modules;

import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.set;
import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.toasts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CAmethystESPTest {
    private final class_310 mc = class_310.method_1551();
    private class_638 world;

    /** A geode core at 8, 0, 8 and one lit air block beside it, whose six dark air neighbours are the hits. */
    @BeforeEach
    void setUp() {
        mc.field_1687 = world = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(8, 64, 8);
        mc.method_1566().toasts.clear();
        world.setBlock(new class_2338(8, 0, 8), class_2246.field_27159.method_9564());
        world.setLight(new class_2338(11, 0, 8), 10);
    }

    @Test
    void scanThreadMarksAGeodeChunkAndTheNextTickToastsItOnce() throws InterruptedException {
        CAmethystESP esp = new CAmethystESP(Categories.MAIN);
        set(esp, "threshold", "6");
        esp.setActive(true);
        try {
            // The scan thread queues the toast; a client tick shows it.
            for (int i = 0; i < 200 && toasts().isEmpty(); i++) {
                Thread.sleep(10);
                Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
            }
            // All six neighbours of 11, 0, 8 lie within x 10 to 12 and z 7 to 9, so they all fall
            // in chunk 0, 0.
            assertEquals(Set.of(new class_1923(0, 0)), esp.markedChunks);
            assertEquals(6, esp.foundPositions.get(new class_1923(0, 0)).size());
            // Rescans every 20 ticks find the chunk again without telling it again.
            for (int i = 0; i < 45; i++) {
                Thread.sleep(2);
                Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
            }
            assertEquals(List.of("Amethyst ESP | Geode found: 6 hits (threshold 6)"), toasts());
        } finally {
            // Deactivating in finally stops the scan thread even when an assertion fails.
            esp.setActive(false);
        }
    }

    @Test
    void aChunkThatFallsUnderTheThresholdIsUnmarked() {
        CAmethystESP esp = new CAmethystESP(Categories.MAIN);
        class_2818 chunk = world.method_2935().method_12126(0, 0, false);
        set(esp, "threshold", "6");
        // Called directly, without activating, the scan counts the six hits.
        assertEquals(6, esp.scanChunkAndCount(world, chunk));
        set(esp, "threshold", "7");
        // At threshold 7 the same six hits return 0, and markedChunks ends empty.
        assertEquals(0, esp.scanChunkAndCount(world, chunk));
        assertTrue(esp.markedChunks.isEmpty());
    }
}
