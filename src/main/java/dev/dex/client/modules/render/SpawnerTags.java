package dev.dex.client.modules.render;

import dev.dex.client.gui.DexText;
import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_332;

public final class SpawnerTags extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-blocks", 32, 4, 64));
    private final Setting<Integer> maxTags = setting(new Setting<>("max-tags", 6, 1, 16));
    private final NearbyScanner scanner = new NearbyScanner();

    public SpawnerTags() {
        super("Spawner Tags", Category.Render, "List nearby spawners and trial spawners on the HUD with their distance and position, nearest first.");
    }

    private static boolean spawner(class_2680 s) { return s.method_27852(class_2246.field_10260) || s.method_27852(class_2246.field_47336); }

    /** One line per spawner still in the live world, nearest first, at most max-tags. */
    List<String> tags() {
        if (!enabled() || !ready()) return List.of();
        double x = mc.field_1724.method_23317(), y = mc.field_1724.method_23318(), z = mc.field_1724.method_23321();
        return scanner.result().stream()
                .filter(p -> mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4) && spawner(mc.field_1687.method_8320(p))).limit(maxTags.get())
                .map(p -> (mc.field_1687.method_8320(p).method_27852(class_2246.field_47336) ? "Trial Spawner " : "Spawner ")
                        + Math.round(Math.sqrt(sq(p.method_10263() + .5 - x) + sq(p.method_10264() + .5 - y) + sq(p.method_10260() + .5 - z))) + "m  " + p.method_23854()).toList();
    }

    private static double sq(double d) { return d * d; }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, radius.get(), SpawnerTags::spawner);
        activity = scanner.status();
    }

    @Override
    public void render(class_332 context) {
        int y = 4;
        // Right-aligned in the top-right corner, clear of the map on the left.
        for (String tag : tags()) {
            DexText.draw(context, tag, context.method_51421() - DexText.width(tag) - 4, y, 0xFFE3B3FF);
            y += 10;
        }
    }

    @Override
    public void reset() { scanner.reset(); }
}
