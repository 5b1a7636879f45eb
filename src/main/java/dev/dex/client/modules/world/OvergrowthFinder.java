/*
 * Marks chunks where the scanner finds many field_27161 blocks, or any single match of another
 * kind. Those other matches are a field_20422 or field_20421 state whose field_20432 is 5, or a
 * field_9993 state whose field_12517 is 25. tick runs the scanner with match and rereads the state
 * at each hit. It counts field_27161 per chunk, marks chunks with other matches at once, and then
 * adds chunks whose count reaches quota. found is replaced on every tick, and the overlay draws up
 * to 64 of these chunks that method_8393 accepts.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

public final class OvergrowthFinder extends dev.dex.client.module.Module {
    private final Setting<Integer> range = setting(new Setting<>("range-blocks", 48, 8, 96));
    /**
     * The minimum number of field_27161 hits a chunk needs to be marked by count alone. Default
     * 45, bounds 4 to 512.
     */
    private final Setting<Integer> quota = setting(new Setting<>("cluster-quota", 45, 4, 512));
    private final NearbyScanner scanner = new NearbyScanner();
    private Set<class_1923> found = Set.of();

    public OvergrowthFinder() {
        super("Overgrowth Finder", Category.World,
                "Locate full beehives, mature kelp and dense amethyst growth in loaded chunks. Natural growth can produce the same signs.");
        WorldOverlay.source(() -> enabled() && ready() ? found.stream().filter(chunk -> mc.field_1687.method_8393(chunk.field_9181, chunk.field_9180))
                .limit(64).map(chunk -> new WorldOverlay.Outline(ChunkOverlayStyle.box(chunk), 0xFF42FF86, true)).toList() : List.of());
    }

    private boolean match(class_2680 s) {
        // field_20432 is read only after method_28498 confirms it, and field_12517 must equal
        // exactly 25.
        return s.method_27852(class_2246.field_27161)
                || ((s.method_27852(class_2246.field_20422) || s.method_27852(class_2246.field_20421))
                && s.method_28498(class_2741.field_20432) && s.method_11654(class_2741.field_20432) == 5)
                || (s.method_27852(class_2246.field_9993) && s.method_11654(class_2741.field_12517) == 25);
    }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, range.get(), this::match);
        Map<class_1923, Integer> counts = new HashMap<>();
        Set<class_1923> marked = new HashSet<>();
        // Unlike the other scanner modules here, this pass runs on every ready tick, not only when
        // the scanner's result changes.
        for (class_2338 pos : scanner.result()) {
            class_1923 key = new class_1923(pos);
            class_2680 state = mc.field_1687.method_8320(pos);
            // A field_27161 hit only adds to the count. Any other state that still passes match
            // marks its chunk outright, so one such block is enough.
            if (state.method_27852(class_2246.field_27161)) counts.merge(key, 1, Integer::sum);
            else if (match(state)) marked.add(key);
        }
        // With the default quota of 45, a chunk with 44 hits is left out and a chunk with 45 is
        // marked.
        counts.forEach((p, n) -> {
            if (n >= quota.get()) marked.add(p);
        });
        found = Set.copyOf(marked); activity = found.size() + " candidate chunks";
    }

    @Override
    public void reset() {
        scanner.reset();
        found = Set.of();
    }
}
