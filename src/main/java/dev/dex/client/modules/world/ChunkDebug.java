/*
 * Flags chunks that hold many field_27114 or field_29032 matches but few field_27161, field_27160
 * or field_27159 matches, and notifies once per flagged chunk. tick runs the scanner, and it
 * continues only when the scanner's result is a new list. It then counts shell matches per chunk,
 * runs a fresh second scanner for core blocks and counts those per chunk, and marks chunks that
 * meet both limits. flagged is replaced as a whole on each pass and read by the overlay.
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

public final class ChunkDebug extends dev.dex.client.module.Module {
    private final Setting<Integer> sensitivity = setting(new Setting<>("sensitivity", 5, 1, 10));
    /**
     * This value is multiplied by 5 * 16 to give the scan range, so the maximum of 5 gives 400
     * blocks.
     */
    private final Setting<Integer> scanRadius = setting(new Setting<>("scan-radius", 5, 1, 5));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final NearbyScanner scanner = new NearbyScanner();
    /**
     * Replaced each pass with an immutable copy instead of being edited in place.
     */
    private Set<class_1923> flagged = Set.of();
    /**
     * Holds the scanner's last result list. It is compared by reference to skip work when the
     * scanner has produced no new list.
     */
    private List<class_2338> lastScan = List.of();
    /**
     * Holds chunk keys packed by method_8331, in insertion order, so trimming removes the oldest
     * keys first.
     */
    private final Set<Long> reported = new LinkedHashSet<>();

    public ChunkDebug() {
        super("ChunkDebug", Category.World,
                "Detect depleted geodes by finding calcite shells without amethyst cores in loaded chunks.");
        WorldOverlay.source(() -> enabled() && ready() ? flagged.stream()
                .filter(pos -> mc.field_1687.method_8393(pos.field_9181, pos.field_9180)).limit(64)
                .map(pos -> new WorldOverlay.Outline(ChunkOverlayStyle.box(pos), 0xFF55D9FF, throughWalls.get())).toList() : List.of());
    }

    private boolean match(class_2680 s) {
        return s.method_27852(class_2246.field_27114) || s.method_27852(class_2246.field_29032);
    }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, scanRadius.get() * 5 * 16, this::match);
        // This is a reference comparison, so only a new result object from the scanner starts a
        // recount.
        if (lastScan == scanner.result()) return;
        lastScan = scanner.result();
        Map<class_1923, Integer> shellCounts = new HashMap<>();
        Map<class_1923, Integer> coreCounts = new HashMap<>();
        for (class_2338 pos : scanner.result()) {
            class_1923 key = new class_1923(pos);
            class_2680 state = mc.field_1687.method_8320(pos);
            // The state is read again from the world, so a position that no longer matches is not
            // counted.
            if (state.method_27852(class_2246.field_27114) || state.method_27852(class_2246.field_29032))
                shellCounts.merge(key, 1, Integer::sum);
        }
        // A new core scanner is built on every pass and ticked once before its result is read, so
        // it carries no state between passes.
        NearbyScanner coreScanner = new NearbyScanner();
        coreScanner.tick(mc, scanRadius.get() * 5 * 16,
                s -> s.method_27852(class_2246.field_27161) || s.method_27852(class_2246.field_27160)
                        || s.method_27852(class_2246.field_27159));
        for (class_2338 pos : coreScanner.result()) {
            class_1923 key = new class_1923(pos);
            coreCounts.merge(key, 1, Integer::sum);
        }
        Set<class_1923> marked = new HashSet<>();
        int threshold = sensitivity.get();
        for (Map.Entry<class_1923, Integer> entry : shellCounts.entrySet()) {
            int shell = entry.getValue();
            int core = coreCounts.getOrDefault(entry.getKey(), 0);
            // With sensitivity 5, a chunk needs at least 50 shell matches and fewer than 5 core
            // matches. A chunk with core matches but no shell matches is never considered, because
            // only shellCounts is iterated.
            if (shell >= threshold * 10 && core < threshold)
                marked.add(entry.getKey());
        }
        flagged = Set.copyOf(marked);
        // Keys enter reported in the order chunks are first announced. Afterwards the set is
        // trimmed to 4096 keys by removing from the front.
        for (class_1923 pos : marked) {
            long key = class_1923.method_8331(pos.field_9181, pos.field_9180);
            // add returns false for a chunk already announced, so each chunk notifies once until
            // it is trimmed away or reset runs.
            if (reported.add(key))
                notify("Depleted geode: chunk " + pos.field_9181 + "," + pos.field_9180 + " (calcite shell, no amethyst core)");
        }
        while (reported.size() > 4096) reported.remove(reported.iterator().next());
        activity = flagged.size() + " depleted chunks";
    }

    @Override
    public void reset() {
        scanner.reset();
        flagged = Set.of();
        lastScan = List.of();
        reported.clear();
    }
}
