/*
 * Finds chunks near other chunks rich in amethyst-type blocks, then outlines and announces them.
 * Each tick, a `NearbyScanner` collects matching block positions within 48 using `match`. When it
 * hands over a new result list, the positions are counted per `class_1923` chunk key. Chunks at or
 * above `sensitivity` become geode chunks, and their 3x3 neighbourhoods are scored to give the
 * `flagged` set. The overlay supplier registered in the constructor reads `flagged`, and
 * `reported` keeps each chunk from being announced twice until `reset`.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class TuffChunkFinder extends dev.dex.client.module.Module {
    private final Setting<Integer> sensitivity = setting(new Setting<>("sensitivity", 3, 1, 16));
    private final Setting<Integer> requiredNearby = setting(new Setting<>("required-nearby-geodes", 2, 2, 8));
    private final Setting<Boolean> buddingOnly = setting(new Setting<>("budding-only", true));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final NearbyScanner scanner = new NearbyScanner();
    /**
     * Replaced as a whole on each recompute, so the overlay supplier always reads a complete set.
     */
    private Set<class_1923> flagged = Set.of();
    private List<class_2338> lastScan = List.of();
    /**
     * Packed chunk keys already announced, kept in insertion order so the oldest can be dropped
     * first.
     */
    private final Set<Long> reported = new LinkedHashSet<>();

    public TuffChunkFinder() {
        super("TuffChunkFinder", Category.World,
                "Detect geode clusters via tuff concentration in loaded chunks. Clusters of " +
                "geodes indicate valuable mining areas.");
        // Draws at most 64 outlines, and only for flagged chunks where `method_8393` returns true.
        WorldOverlay.source(() -> !enabled() || !ready() ? List.of()
                : flagged.stream().filter(p -> mc.field_1687.method_8393(p.field_9181, p.field_9180)).limit(64)
                .map(p -> new WorldOverlay.Outline(ChunkOverlayStyle.box(p), 0xffd94dff,
                        throughWalls.get())).toList());
    }

    /**
     * `field_27165` always matches; the other two block types count only when `buddingOnly` is
     * off, except `field_27160`, which counts either way.
     */
    private boolean match(class_2680 state) {
        if (state.method_27852(class_2246.field_27165)) return true;
        if (buddingOnly.get()) return state.method_27852(class_2246.field_27160);
        return state.method_27852(class_2246.field_27161) || state.method_27852(class_2246.field_27160);
    }

    @Override public void tick() {
        if (!ready()) return;
        scanner.tick(mc, 48, this::match);
        // Only recompute when the scanner has produced a new result list
        if (lastScan == scanner.result()) return;
        lastScan = scanner.result();
        Map<class_1923, Integer> tuffCounts = new HashMap<>();
        Map<class_1923, Integer> amethystCounts = new HashMap<>();
        for (class_2338 p : scanner.result()) {
            class_1923 key = new class_1923(p);
            class_2680 state = mc.field_1687.method_8320(p);
            if (state.method_27852(class_2246.field_27165)) {
                tuffCounts.merge(key, 1, Integer::sum);
            } else {
                amethystCounts.merge(key, 1, Integer::sum);
            }
        }
        Set<class_1923> geodeChunks = new HashSet<>();
        for (var entry : amethystCounts.entrySet()) {
            if (entry.getValue() >= sensitivity.get()) geodeChunks.add(entry.getKey());
        }
        // Each geode chunk adds one point to itself and its eight neighbours
        Map<class_1923, Integer> clusterScore = new HashMap<>();
        for (class_1923 gc : geodeChunks) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_1923 neighbor = new class_1923(gc.field_9181 + dx, gc.field_9180 + dz);
                    clusterScore.merge(neighbor, 1, Integer::sum);
                }
            }
        }
        Set<class_1923> marked = new HashSet<>();
        for (var entry : clusterScore.entrySet()) {
            if (entry.getValue() >= requiredNearby.get()) marked.add(entry.getKey());
        }
        flagged = Set.copyOf(marked);
        // A chunk is announced once even if it stays flagged across many scans.
        for (class_1923 p : marked) {
            long key = class_1923.method_8331(p.field_9181, p.field_9180);
            if (reported.add(key)) {
                notify("Geode cluster: chunk " + p.field_9181 + "," + p.field_9180
                        + " (tuff + amethyst concentration)");
            }
        }
        while (reported.size() > 4096) reported.remove(reported.iterator().next());
        activity = flagged.size() + " cluster chunks / " + geodeChunks.size() + " geode chunks";
    }

    @Override public void reset() {
        scanner.reset();
        flagged = Set.of();
        lastScan = List.of();
        reported.clear();
    }
}
