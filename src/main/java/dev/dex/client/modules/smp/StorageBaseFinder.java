package dev.dex.client.modules.smp;

import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2480;
import net.minecraft.class_2586;
import net.minecraft.class_2818;

public final class StorageBaseFinder extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-chunks", 4, 1, 8));
    private final Setting<Integer> minimum = setting(new Setting<>("storage-per-chunk", 8, 2, 256));
    private final Setting<Integer> checkInterval = setting(new Setting<>("check-interval", 20, 1, 100));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final Set<Long> reported = new LinkedHashSet<>();
    private Map<Long, Integer> flaggedChunks = Map.of();
    private int tickCounter = 0;

    public StorageBaseFinder() {
        super("Storage Base Finder", Category.SMP, "Flag loaded chunks dense with storage: chests, barrels, shulkers, ender chests, hoppers, droppers and dispensers. Villages and other structures can also match.");
        WorldOverlay.source(this::outlines);
    }

    List<WorldOverlay.Outline> outlines() {
        if (!enabled() || !ready()) return List.of();
        return flaggedChunks.entrySet().stream().limit(96).map(e -> new WorldOverlay.Outline(
                ChunkOverlayStyle.box(new class_1923(class_1923.method_8325(e.getKey()), class_1923.method_8332(e.getKey()))),
                Math.min(220, 80 + e.getValue() * 5) << 24 | 0x3cc8ff, throughWalls.get())).toList();
    }

    static boolean storage(class_2248 b) {
        return b == class_2246.field_10034 || b == class_2246.field_10380 || b == class_2246.field_16328 || b == class_2246.field_10443
                || b == class_2246.field_10312 || b == class_2246.field_10200 || b == class_2246.field_10228 || b instanceof class_2480;
    }

    @Override public void reset() { reported.clear(); flaggedChunks = Map.of(); tickCounter = 0; }

    @Override
    public void tick() {
        if (!ready()) return;
        // The first tick after a reset checks at once, then every check-interval ticks.
        if (tickCounter++ % checkInterval.get() != 0) return;
        class_1923 here = mc.field_1724.method_31476();
        int r = radius.get(), loaded = 0;
        Map<Long, Integer> found = new LinkedHashMap<>();
        for (int x = here.field_9181 - r; x <= here.field_9181 + r; x++) {
            for (int z = here.field_9180 - r; z <= here.field_9180 + r; z++) {
                class_2818 chunk = mc.field_1687.method_2935().method_12126(x, z, false);
                if (chunk == null) continue;
                loaded++;
                // Storage is counted from the chunk's block entities, so a chunk is judged whole,
                // whatever its height.
                int count = 0;
                for (class_2586 be : chunk.method_12214().values()) if (storage(be.method_11010().method_26204())) count++;
                if (count < minimum.get()) continue;
                long key = class_1923.method_8331(x, z);
                found.put(key, count);
                if (reported.add(key)) notify("Possible storage base: chunk " + x + ", " + z + " (blocks " + (x << 4) + ", " + (z << 4) + "; " + count + " storage blocks; heuristic)");
            }
        }
        flaggedChunks = Map.copyOf(found);
        activity = found.size() + " storage chunks in " + loaded + " loaded chunks";
        while (reported.size() > 4096) reported.remove(reported.iterator().next());
    }
}
