/*
 * Records chunk positions from incoming class_2672 packets in a bounded set and reports how many
 * new ones arrived every 100 ready ticks. On the first ready tick it seeds the set with each chunk
 * that method_8393 accepts within min(32, method_41753) of the player's chunk, so those chunks
 * never count as new. packet adds keys and updates latest and newCount. tick prints the total,
 * sends a summary if alerts are on, and zeroes newCount.
 */
package dev.dex.client.modules.world;

import dev.dex.client.event.DexEvents;
import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2672;

public final class ChunkFinder extends dev.dex.client.module.Module {
    private final Setting<Boolean> alerts = setting(new Setting<>("notify-new-observations", false));
    /**
     * Holds packed keys in insertion order, capped at 8192 by dropping the oldest. A dropped chunk
     * that arrives again counts as new.
     */
    private final Set<Long> observed = new LinkedHashSet<>();
    private class_1923 latest;
    private int newCount;
    private int ticks;
    /**
     * Set after the seeding pass runs. reset clears it, so the next ready tick seeds the set
     * again.
     */
    private boolean initial;

    public ChunkFinder() {
        super("Chunk Finder", Category.World,
                "Track first received chunks this session. This does not establish chunk age or player activity.");
    }

    @Override
    public void reset() {
        observed.clear();
        latest = null;
        ticks = 0;
        newCount = 0;
        initial = false;
    }

    @Override
    public void packet(DexEvents.PacketEvent event) {
        if (event.incoming() && event.packet() instanceof class_2672 packet) {
            class_1923 position = new class_1923(packet.method_11523(), packet.method_11524());
            if (observed.add(position.method_8324())) {
                latest = position;
                newCount++;
            }
            while (observed.size() > 8192) observed.remove(observed.iterator().next());
        }
    }

    @Override
    public void tick() {
        if (ready() && !initial) {
            class_1923 center = mc.field_1724.method_31476();
            // The square is 2 * range + 1 chunks per side, so the cap of 32 gives at most 65 * 65
            // = 4225 checks.
            int range = Math.min(32, mc.field_1690.method_42503().method_41753());
            for (int x = center.field_9181 - range; x <= center.field_9181 + range; x++)
                for (int z = center.field_9180 - range; z <= center.field_9180 + range; z++)
                    if (mc.field_1687.method_8393(x, z)) observed.add(class_1923.method_8331(x, z));
            initial = true;
        }
        activity = "Observed " + observed.size() + " chunks (not age)";
        // When not ready, the increment is skipped by short-circuit evaluation, so ticks advances
        // only on ready ticks and restarts from 0 after each report.
        if (!ready() || ++ticks < 100) return;
        ticks = 0;
        // newCount is zeroed every 100 ticks even when alerts are off, so a report covers only the
        // latest interval.
        if (alerts.get() && newCount > 0) notify("Received " + newCount + " newly observed chunks; latest " + latest);
        newCount = 0;
    }
}
