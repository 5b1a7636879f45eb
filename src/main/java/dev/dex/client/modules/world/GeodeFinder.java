/*
 * Finds positions that match class_2246.field_27160 within a radius and keeps those with a
 * field_27114 block in the box around them. tick runs the scanner, and only when the scanner
 * returns a new result list does it recheck each hit, rebuild markers and notify once per chunk.
 * The overlay outlines up to 128 markers. status defers to the scanner's status while the module
 * is enabled and ready.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public final class GeodeFinder extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-blocks", 32, 8, 48));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final NearbyScanner scanner = new NearbyScanner();
    private final Set<Long> reported = new LinkedHashSet<>();
    private List<class_2338> markers = List.of();
    /**
     * Compared by reference with the scanner's result to skip repeated work.
     */
    private List<class_2338> lastScan = List.of();

    public GeodeFinder() {
        super("Geode Finder", Category.World,
                "Find budding amethyst near calcite in received nearby blocks; marks candidate geodes.");
        WorldOverlay.source(() -> enabled() && ready() ? markers.stream().limit(128)
                .map(p -> new WorldOverlay.Outline(new class_238(p), 0xFFDB8AFF, throughWalls.get())).toList() : List.of());
    }

    @Override
    public String status() {
        return enabled() && ready() ? scanner.status() : super.status();
    }

    @Override
    public void reset() {
        scanner.reset();
        reported.clear();
        markers = lastScan = List.of();
    }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, radius.get(), s -> s.method_27852(class_2246.field_27160));
        // A reference check, so the neighbourhood search runs only for a new result list.
        if (lastScan == scanner.result()) return;
        lastScan = scanner.result();
        List<class_2338> found = new ArrayList<>();
        for (class_2338 p : lastScan) {
            boolean shell = false;
            // The loop walks the box between p.method_10069(-2, -2, -2) and p.method_10069(2, 2,
            // 2) and stops at the first position that passes both checks. It skips a position
            // whose chunk method_8393 rejects before reading its state.
            for (class_2338 q : class_2338.method_10097(p.method_10069(-2, -2, -2), p.method_10069(2, 2, 2))) {
                if (mc.field_1687.method_8393(q.method_10263() >> 4, q.method_10260() >> 4)
                        && mc.field_1687.method_8320(q).method_27852(class_2246.field_27114)) {
                    shell = true;
                    break;
                }
            }
            if (shell) {
                found.add(p);
                // The key uses chunk coordinates from >> 4, so several candidates in one chunk
                // produce a single notification.
                long key = class_1923.method_8331(p.method_10263() >> 4, p.method_10260() >> 4);
                if (reported.add(key)) notify("Geode candidate: " + p.method_23854() + " (budding amethyst + calcite)");
            }
        }
        // markers holds every candidate from this pass. reported is then trimmed to its 4096
        // newest keys.
        markers = List.copyOf(found);
        while (reported.size() > 4096) reported.remove(reported.iterator().next());
    }
}
