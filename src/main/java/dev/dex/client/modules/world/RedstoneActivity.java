/*
 * Keeps a sliding time window of block updates per chunk and flags chunks that reach a threshold.
 * packet sends class_2626 updates and each entry of a class_2637 batch to record. When
 * only-redstone is on, record keeps only blocks in REDSTONE_BLOCKS and appends a wall-clock
 * timestamp to the chunk's Window. tick drops chunks that are rejected or have an empty window,
 * then rebuilds flagged from the counts that remain. The overlay reads flagged.
 */
package dev.dex.client.modules.world;

import dev.dex.client.event.DexEvents;
import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.class_2637;

public final class RedstoneActivity extends dev.dex.client.module.Module {
    /**
     * Set.of throws on duplicate elements, so every entry must be distinct or class initialisation
     * fails. When only-redstone is off, this set is not consulted.
     */
    private static final Set<class_2248> REDSTONE_BLOCKS = Set.of(
            class_2246.field_10450, class_2246.field_10377, class_2246.field_10091,
            class_2246.field_10523, class_2246.field_10301, class_2246.field_10002,
            class_2246.field_10524, class_2246.field_10282, class_2246.field_10560,
            class_2246.field_10615, class_2246.field_10008, class_2246.field_10200,
            class_2246.field_10228, class_2246.field_10312, class_2246.field_22422,
            class_2246.field_10348, class_2246.field_10179
    );

    private final Setting<Boolean> onlyRedstone = setting(new Setting<>("only-redstone", true));
    private final Setting<Integer> threshold = setting(new Setting<>("threshold", 20, 1, 200));
    /**
     * The window length in milliseconds, measured against System.currentTimeMillis. Default 3000,
     * bounds 200 to 30000.
     */
    private final Setting<Integer> windowMs = setting(new Setting<>("window-ms", 3000, 200, 30000));

    /**
     * Wraps a mutable list. countWithin prunes old timestamps as a side effect before it returns
     * the count, so each call changes the list.
     */
    private record Window(List<Long> timestamps) {
        void add(long t) { timestamps.add(t); }
        int countWithin(long now, long window) {
            // With a window of 3000 and now at 10000, a timestamp of 7000 stays because the
            // difference is exactly 3000, and a timestamp of 6999 is removed.
            timestamps.removeIf(t -> now - t > window);
            return timestamps.size();
        }
    }

    private final Map<class_1923, Window> chunks = new HashMap<>();
    private final Set<class_1923> flagged = new HashSet<>();

    public RedstoneActivity() {
        super("RedstoneActivity", Category.World,
                "Track block updates from redstone components. Flags chunks with active redstone machinery.");
        WorldOverlay.source(() -> enabled() && ready() ? flagged.stream()
                .filter(pos -> mc.field_1687.method_8393(pos.field_9181, pos.field_9180)).limit(96)
                .map(pos -> new WorldOverlay.Outline(ChunkOverlayStyle.box(pos), 0xFFFF355E, true)).toList() : List.of());
    }

    @Override
    public void packet(DexEvents.PacketEvent e) {
        if (!e.incoming() || !ready()) return;
        // Only the block from the update's state is passed on, so the filter in record sees the
        // block and nothing else of the state.
        if (e.packet() instanceof class_2626 p)
            record(p.method_11309(), p.method_11308().method_26204());
        else if (e.packet() instanceof class_2637 p)
            p.method_30621((pos, state) -> record(pos, state.method_26204()));
    }

    private void record(class_2338 pos, class_2248 block) {
        if (!ready()) return;
        if (onlyRedstone.get() && !REDSTONE_BLOCKS.contains(block)) return;
        class_1923 key = new class_1923(pos);
        // At most 256 chunks are tracked. Updates in new chunks are ignored until expiry in tick
        // frees room.
        if (chunks.size() >= 256 && !chunks.containsKey(key)) return;
        chunks.computeIfAbsent(key, k -> new Window(new ArrayList<>())).add(System.currentTimeMillis());
    }

    @Override
    public void tick() {
        if (!ready()) return;
        long now = System.currentTimeMillis();
        long window = windowMs.get();
        // flagged is cleared and refilled in place on each tick, so it reflects only the current
        // window.
        flagged.clear();
        // Chunks that method_8393 rejects, or with no update left in the window, are removed
        // before counting, and their timestamps are discarded with them.
        chunks.entrySet().removeIf(entry -> !mc.field_1687.method_8393(entry.getKey().field_9181, entry.getKey().field_9180)
                || entry.getValue().countWithin(now, window) == 0);
        // This second countWithin call prunes again with the same now, so it returns the count the
        // removal pass already saw.
        for (Map.Entry<class_1923, Window> entry : chunks.entrySet()) {
            int count = entry.getValue().countWithin(now, window);
            // With threshold 20 and the default 3000 ms window, a chunk needs 20 kept updates
            // within the last 3 seconds to be flagged.
            if (count >= threshold.get()) flagged.add(entry.getKey());
        }
        activity = flagged.size() + " active chunks / " + chunks.size() + " tracked";
    }

    @Override
    public void reset() {
        chunks.clear();
        flagged.clear();
    }
}
