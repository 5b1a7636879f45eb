package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class BlockNotifier extends dev.dex.client.module.Module {
    private final Setting<String> blocks = setting(new Setting<>("block-ids", ""));
    private final Setting<Integer> radius = setting(new Setting<>("radius-blocks", 32, 4, 64));
    private final Setting<Boolean> outline = setting(new Setting<>("show-outline", true));
    private final NearbyScanner scanner = new NearbyScanner();
    private final Set<class_2338> seen = new LinkedHashSet<>();
    private Set<class_2248> targets = Set.of();

    public BlockNotifier() {
        super("Block Notifier", Category.Render, "Notify when chosen block IDs appear in nearby loaded chunks and outline them. Separate IDs with commas.");
        WorldOverlay.source(this::outlines);
    }

    List<WorldOverlay.Outline> outlines() {
        if (!enabled() || !ready() || !outline.get()) return List.of();
        return scanner.result().stream().filter(p -> mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4)
                && targets.contains(mc.field_1687.method_8320(p).method_26204())).limit(128)
                .map(p -> new WorldOverlay.Outline(new class_238(p), 0xFF7FE0FF, true)).toList();
    }

    /** The registered blocks the setting names ("obsidian" or "minecraft:obsidian"); unknown IDs and air are left out. */
    private Set<class_2248> parse() {
        return Arrays.stream(blocks.get().split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(class_2960::method_12829)
                .filter(Objects::nonNull).filter(class_7923.field_41175::method_10250).map(class_7923.field_41175::method_63535)
                .filter(b -> !b.method_9564().method_26215()).collect(Collectors.toUnmodifiableSet());
    }

    @Override public String status() { return enabled() && ready() && !targets.isEmpty() ? scanner.status() : super.status(); }

    @Override public void reset() { scanner.reset(); seen.clear(); targets = Set.of(); }

    @Override
    public void tick() {
        if (!ready()) return;
        Set<class_2248> wanted = parse();
        if (!wanted.equals(targets)) { targets = wanted; scanner.reset(); }
        if (targets.isEmpty()) { activity = blocks.get().isBlank() ? "Set block IDs first (e.g. obsidian)" : "No known block IDs"; return; }
        scanner.tick(mc, radius.get(), s -> targets.contains(s.method_26204()));
        int count = 0; class_2338 first = null;
        for (class_2338 p : scanner.result()) if (seen.add(p)) { if (first == null) first = p; count++; }
        if (count > 0) notify(class_7923.field_41175.method_10221(mc.field_1687.method_8320(first).method_26204()).method_12832() + " found: " + first.method_23854() + (count > 1 ? " (+" + (count - 1) + " more)" : ""));
        while (seen.size() > 4096) seen.remove(seen.iterator().next());
    }
}
