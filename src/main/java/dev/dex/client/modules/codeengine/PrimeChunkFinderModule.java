package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Objects;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3610;

public final class PrimeChunkFinderModule extends CodeModule {
    private final NumberSetting minDistance = add(new NumberSetting("MinDistanceFromSpawn", 200.0, 0.0, 10000.0, 50.0));
    private final NumberSetting threshold = add(new NumberSetting("Threshold", 1.0, 1.0, 64.0, 1.0));
    private final NumberSetting alpha = add(new NumberSetting("Alpha", 0.55, 0.05, 1.0, 0.05));
    private final NumberSetting fixedY = add(new NumberSetting("FixedY", 60.0, -64.0, 320.0, 1.0));
    private final NumberSetting thickness = add(new NumberSetting("Thickness", 0.5, 0.05, 4.0, 0.05));
    private final NumberSetting outlineWidth = add(new NumberSetting("OutlineWidth", 1.5, 0.5, 4.0, 0.1));
    private final NumberSetting maxDistance = add(new NumberSetting("MaxRenderDistance", 512.0, 128.0, 2048.0, 32.0));
    private final ModeSetting palette = add(new ModeSetting("Palette", "Amber", "Amber", "Cyan", "Magenta", "Lime"));
    private final BooleanSetting walls = add(new BooleanSetting("ThroughWalls", true));
    private final BooleanSetting outline = add(new BooleanSetting("Outline", true));
    private final BooleanSetting sticky = add(new BooleanSetting("StickyMemory", true));
    private final LinkedHashSet<Long> scanned = new LinkedHashSet<>();
    private final LinkedHashSet<Long> found = new LinkedHashSet<>();
    private final ArrayDeque<Long> queue = new ArrayDeque<>();
    private Long current;
    private int section;
    private int hits;
    private int ticks;
    private String scanSettings = "";

    public PrimeChunkFinderModule() {
        super("Prime Chunk Finder", "Flags stranded flowing-fluid patterns in received chunks; natural flows can also match.", Category.World);
    }

    @Override public void reset() { scanned.clear(); found.clear(); queue.clear(); current = null; ticks = 0; hits = 0; section = 0; scanSettings = ""; }

    @Override public void tick() {
        if (!ready()) return;
        String settings = minDistance.getValue() + ":" + threshold.getValue();
        if (!settings.equals(scanSettings)) { reset(); scanSettings = settings; }
        if (ticks++ % 20 == 0) {
            class_1923 center = mc.field_1724.method_31476();
            int radius = Math.min(32, mc.field_1690.method_42503().method_41753());
            if (!sticky.getValue()) {
                found.removeIf(k -> !mc.field_1687.method_8393(class_1923.method_8325(k), class_1923.method_8332(k)));
                scanned.removeIf(k -> !mc.field_1687.method_8393(class_1923.method_8325(k), class_1923.method_8332(k)));
            }
            for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
                long key = class_1923.method_8331(x, z); double wx = x * 16.0 + 8, wz = z * 16.0 + 8;
                if (wx * wx + wz * wz < minDistance.getValue() * minDistance.getValue()) continue;
                if (mc.field_1687.method_8393(x, z) && !scanned.contains(key) && !queue.contains(key) && !Objects.equals(current, key) && queue.size() < 4096) queue.add(key);
            }
            while (scanned.size() > 16384) { var it = scanned.iterator(); long first = it.next(); it.remove(); found.remove(first); }
        }
        if (current == null) { current = queue.poll(); hits = 0; section = 0; }
        if (current == null) return;
        class_2818 chunk = mc.field_1687.method_2935().method_12126(class_1923.method_8325(current), class_1923.method_8332(current), false);
        if (chunk == null) { current = null; return; }
        class_2826[] sections = chunk.method_12006();
        if (section >= sections.length) { scanned.add(current); current = null; return; }
        int index = section++; class_2826 part = sections[index];
        if (!part.method_38292() && part.method_19523(s -> !s.method_26227().method_15769() && !s.method_26227().method_15771())) {
            int yBase = chunk.method_31607() + index * 16;
            for (int i = 0; i < 4096; i++) {
                int x = i & 15, y = i >> 8, z = (i >> 4) & 15; var fluid = part.method_12254(x, y, z).method_26227();
                if (fluid.method_15769() || fluid.method_15771()) continue;
                class_2338 pos = new class_2338(chunk.method_12004().method_8326() + x, yBase + y, chunk.method_12004().method_8328() + z);
                boolean still = false; boolean unknown = false;
                for (class_2350 direction : class_2350.values()) {
                    class_2338 adjacent = pos.method_10093(direction);
                    if (!mc.field_1687.method_8393(adjacent.method_10263() >> 4, adjacent.method_10260() >> 4)) { unknown = true; break; }
                    class_3610 neighbor = mc.field_1687.method_8316(adjacent);
                    if (!neighbor.method_15769() && neighbor.method_15771() && neighbor.method_15772().method_15780(fluid.method_15772())) { still = true; break; }
                }
                if (!still && !unknown && ++hits >= threshold.getValueInt()) { found.add(current); scanned.add(current); current = null; break; }
            }
        }
        activity = found.size() + " candidates / " + queue.size() + " queued";
    }

    @Override public void worldRender(float delta) {
        int rgb = switch (palette.getMode()) {
            case "Cyan" -> 0x33DFFF;
            case "Magenta" -> 0xE040FB;
            case "Lime" -> 0x76FF03;
            default -> 0xFFA030;
        };
        int tint = (int) (alpha.getValue() * 255) << 24 | rgb;
        for (long key : found) {
            double x = class_1923.method_8325(key) * 16.0, z = class_1923.method_8332(key) * 16.0;
            if (Math.hypot(x + 8 - mc.field_1724.method_23317(), z + 8 - mc.field_1724.method_23321()) > maxDistance.getValue()) continue;
            class_238 box = new class_238(x, fixedY.getValue(), z, x + 16, fixedY.getValue() + thickness.getValue(), z + 16);
            CodeRender.fillBox(box, tint, walls.getValue());
            if (outline.getValue()) CodeRender.outlineBox(box, 0xFF000000 | rgb, outlineWidth.getValueFloat(), walls.getValue());
        }
    }
}
