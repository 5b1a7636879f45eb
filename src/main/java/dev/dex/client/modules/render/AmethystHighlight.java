package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2680;

public final class AmethystHighlight extends dev.dex.client.module.Module {
    private final Setting<Integer> range = setting(new Setting<>("range-blocks", 32, 8, 96));
    private final Setting<Boolean> clusters = setting(new Setting<>("include-clusters", true));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));
    private final NearbyScanner scanner = new NearbyScanner();

    public AmethystHighlight() {
        super("Amethyst Highlight", Category.Render, "Outline amethyst blocks, budding amethyst and amethyst clusters in loaded chunks.");
        WorldOverlay.source(this::outlines);
    }

    private boolean match(class_2680 s) {
        return s.method_27852(class_2246.field_27160) || s.method_27852(class_2246.field_27159)
                || (clusters.get() && s.method_27852(class_2246.field_27161));
    }

    /** Matches re-checked against the live world, budding amethyst brighter than the rest; at most 128. */
    List<WorldOverlay.Outline> outlines() {
        if (!enabled() || !ready()) return List.of();
        return scanner.result().stream()
                .filter(p -> mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4) && match(mc.field_1687.method_8320(p))).limit(128)
                .map(p -> new WorldOverlay.Outline(new class_238(p), mc.field_1687.method_8320(p).method_27852(class_2246.field_27160) ? 0xFFE070FF : 0xC09A5CFF, throughWalls.get())).toList();
    }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, range.get(), this::match);
        activity = scanner.status();
    }

    @Override
    public void reset() { scanner.reset(); }
}
