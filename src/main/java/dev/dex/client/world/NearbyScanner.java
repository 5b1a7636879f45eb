/*
 * Scans loaded chunks around the player for block states that match a predicate, called from the
 * owner's tick. It keeps the sorted positions for result() and a chunk count for status(). tick()
 * throttles itself by time and radius, walks every chunk column in the square around the radius,
 * skips sections that cannot match, and keeps only columns inside the circle. reset() clears
 * everything so the next tick scans at once.
 */
package dev.dex.client.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_310;

/**
 * Finds the block states that match a predicate in the loaded chunks within a horizontal radius of
 * the player, over the full height. A scan runs on the first tick, then at most once a second (at
 * once when the radius changes). result() stays the same list object until a scan finds something
 * else.
 */
public final class NearbyScanner {
    private static final long INTERVAL_NANOS = 1_000_000_000L;
    private List<class_2338> result = List.of();
    /**
     * radius starts at -1, so any first radius counts as a change; chunks counts the chunks that
     * were loaded during the last scan.
     */
    private int radius = -1, chunks;
    private long lastScan;
    private boolean scanned;

    public void tick(class_310 mc, int radiusBlocks, Predicate<class_2680> match) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        long now = System.nanoTime();
        // Rescans only when nothing was scanned yet, when the radius differs, or when a second has
        // passed; a change from 16 to 24 rescans on the next tick.
        if (scanned && radiusBlocks == radius && now - lastScan < INTERVAL_NANOS) return;
        lastScan = now;
        radius = radiusBlocks;
        int px = mc.field_1724.method_31477(), pz = mc.field_1724.method_31479();
        // Squared in long, so a large radius cannot overflow int.
        long r2 = (long) radiusBlocks * radiusBlocks;
        List<class_2338> found = new ArrayList<>();
        int loaded = 0;
        // The shift floors toward negative infinity, so px -5 with radius 10 covers chunks -1 to
        // 0.
        for (int cx = (px - radiusBlocks) >> 4; cx <= (px + radiusBlocks) >> 4; cx++) {
            for (int cz = (pz - radiusBlocks) >> 4; cz <= (pz + radiusBlocks) >> 4; cz++) {
                class_2818 chunk = mc.field_1687.method_2935().method_12126(cx, cz, false);
                // Chunks that are not there come back null and are skipped, so only chunks that
                // are present are counted.
                if (chunk == null) continue;
                loaded++;
                class_2826[] sections = chunk.method_12006();
                for (int i = 0; i < sections.length; i++) {
                    class_2826 section = sections[i];
                    // Sections with no match at all are skipped without looking at their blocks.
                    if (section == null || !section.method_19523(match)) continue;
                    // Section i starts 16 blocks per section above the chunk's bottom; with a
                    // bottom of -64, section 5 starts at y 16.
                    int baseY = chunk.method_31607() + i * 16;
                    for (int x = 0; x < 16; x++) {
                        int wx = (cx << 4) + x;
                        for (int z = 0; z < 16; z++) {
                            int wz = (cz << 4) + z;
                            long dx = wx - px, dz = wz - pz;
                            // The circle test uses the column only, so height does not count
                            // toward the distance.
                            if (dx * dx + dz * dz > r2) continue;
                            for (int y = 0; y < 16; y++)
                                if (match.test(section.method_12254(x, y, z))) found.add(new class_2338(wx, baseY + y, wz));
                        }
                    }
                }
            }
        }
        // Sorted by horizontal distance only; positions at equal distance keep their scan order
        // because List.sort is stable.
        found.sort(Comparator.comparingLong(p -> (long) (p.method_10263() - px) * (p.method_10263() - px)
                + (long) (p.method_10260() - pz) * (p.method_10260() - pz)));
        chunks = loaded;
        scanned = true;
        // Equal contents keep the old list object, so callers can detect a change by identity, and
        // the stored copy is unmodifiable.
        if (!found.equals(result)) result = List.copyOf(found);
    }

    /** The positions found by the last scan, nearest first. */
    public List<class_2338> result() { return result; }

    public String status() {
        return scanned ? result.size() + " found in " + chunks + " loaded chunks" : "Scanning";
    }

    /**
     * lastScan is left as it is, because setting scanned to false is enough to force the next
     * scan.
     */
    public void reset() {
        result = List.of();
        radius = -1;
        chunks = 0;
        scanned = false;
    }
}
