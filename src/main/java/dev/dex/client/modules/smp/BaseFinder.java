package dev.dex.client.modules.smp;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public final class BaseFinder extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-blocks", 32, 8, 48));
    private final Setting<Integer> minimum = setting(new Setting<>("containers-per-chunk", 3, 1, 64));
    private final Setting<Integer> maxY = setting(new Setting<>("max-y", 320, -64, 320));
    private final Setting<Integer> checkInterval = setting(new Setting<>("check-interval", 20, 1, 100));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final Setting<Boolean> countShulkers = setting(new Setting<>("count-shulkers", true));
    private final NearbyScanner scanner = new NearbyScanner();
    private final Set<Long> reported = new LinkedHashSet<>();
    private Map<Long, Integer> flaggedChunks = Map.of();
    private int tickCounter = 0;

    public BaseFinder() {
        super("Base Finder", Category.SMP, "Flag chunks with multiple chests/barrels/hoppers/shulkers. Natural structures can also match.");
        WorldOverlay.source(() -> {
            if (!enabled() || !ready() || mc.field_1724 == null) return List.<WorldOverlay.Outline>of();
            double y = mc.field_1724.method_23318() + .02;
            return flaggedChunks.entrySet().stream().limit(96).map(e -> {
                class_1923 c = new class_1923(class_1923.method_8325(e.getKey()), class_1923.method_8332(e.getKey()));
                int alpha = Math.min(210, 90 + e.getValue() * 20);
                return new WorldOverlay.Outline(new class_238(c.method_8326(), y, c.method_8328(), c.method_8326() + 16, y + .08, c.method_8328() + 16), (alpha << 24) | 0xffa13c, throughWalls.get());
            }).toList();
        });
    }

    @Override
    public String status() {
        return enabled() && ready() ? scanner.status() : super.status();
    }

    @Override
    public void reset() {
        scanner.reset();
        reported.clear();
        flaggedChunks = Map.of();
        tickCounter = 0;
    }

    @Override
    public void tick() {
        if (!ready()) return;
        if (++tickCounter < checkInterval.get()) return;
        tickCounter = 0;
        int yLimit = maxY.get();
        scanner.tick(mc, radius.get(), s -> s.method_27852(class_2246.field_10034)
                || s.method_27852(class_2246.field_16328)
                || s.method_27852(class_2246.field_10312)
                || s.method_27852(class_2246.field_10380)
                || (countShulkers.get() && s.method_27852(class_2246.field_10603)));
        Map<Long, List<class_2338>> chunks = new HashMap<>();
        for (class_2338 p : scanner.result()) {
            if (p.method_10264() > yLimit || !mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4)) continue;
            chunks.computeIfAbsent(class_1923.method_8331(p.method_10263() >> 4, p.method_10260() >> 4), k -> new ArrayList<>()).add(p);
        }
        Map<Long, Integer> found = new LinkedHashMap<>();
        for (var e : chunks.entrySet()) {
            if (e.getValue().size() >= minimum.get()) {
                found.put(e.getKey(), e.getValue().size());
                if (reported.add(e.getKey())) notify("Possible base: " + e.getValue().getFirst().method_23854() + " (" + e.getValue().size() + " containers; heuristic)");
            }
        }
        flaggedChunks = Map.copyOf(found);
        while (reported.size() > 4096) reported.remove(reported.iterator().next());
    }
}
