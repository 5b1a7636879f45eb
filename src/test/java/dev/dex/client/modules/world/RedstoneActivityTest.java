/*
 * Checks that RedstoneActivity drops chunks whose updates are older than its window. Threshold 1
 * makes a single update enough for a chunk to count as active, and window-ms 200 sets the expiry
 * time. First, 256 chunks each get one block update and all are active. After the window has
 * passed, one update in a further chunk leaves only that chunk tracked.
 */
package dev.dex.client.modules.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.event.DexEvents;
import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2626;

import org.junit.jupiter.api.Test;

class RedstoneActivityTest {
    @Test
    void chunksWhoseUpdatesExpiredMakeRoomForNewActiveChunks() throws InterruptedException {
        RedstoneActivity activity = new RedstoneActivity();
        activity.settings().stream().filter(s -> s.name.equals("threshold")).findFirst().orElseThrow().parse("1");
        activity.settings().stream().filter(s -> s.name.equals("window-ms")).findFirst().orElseThrow().parse("200");
        ModuleDriver.world(0.5, 0.5, activity);
        // Stone goes in at y 63 in chunks 0 through 256. That is one chunk more than the first
        // batch uses, so the late update at chunk 256 also has a block beneath it.
        for (int chunk = 0; chunk <= 256; chunk++) ModuleDriver.set(16 * chunk, 63, 0, "stone");
        for (int chunk = 0; chunk < 256; chunk++) update(activity, new class_2338(16 * chunk, 64, 0));
        ModuleDriver.tick();
        assertEquals("256 active chunks / 256 tracked", activity.status());
        // 250 ms is past the 200 ms window, so all 256 earlier updates have expired by the next
        // tick.
        Thread.sleep(250);
        ModuleDriver.tick();
        update(activity, new class_2338(16 * 256, 64, 0));
        ModuleDriver.tick();
        assertEquals("1 active chunks / 1 tracked", activity.status());
    }

    private static void update(RedstoneActivity activity, class_2338 pos) {
        // Feeds one single-block update packet for pos into the module's packet handler, wrapped
        // as a PacketEvent.
        activity.packet(new DexEvents.PacketEvent(new class_2626(pos, class_2246.field_10002.method_9564()), true));
    }
}
