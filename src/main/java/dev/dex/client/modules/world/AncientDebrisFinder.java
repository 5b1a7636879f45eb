/*
 * Each tick, when ready, hands the scanner the range setting and a predicate that matches
 * class_2246.field_22109, then copies the scanner's status into activity. The overlay source
 * registered in the constructor rereads the scanner's last result. It drops positions whose chunk
 * method_8393 rejects or whose state no longer matches, and it outlines at most 128 of them. reset
 * clears the scanner.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_238;

public final class AncientDebrisFinder extends dev.dex.client.module.Module {
    /**
     * The range in blocks, passed unchanged to the scanner: default 48, bounds 8 to 96.
     */
    private final Setting<Integer> range = setting(new Setting<>("range-blocks", 48, 8, 96));
    private final NearbyScanner scanner = new NearbyScanner();

    public AncientDebrisFinder() {
        super("Ancient Debris Finder", Category.World,
                "Outline actual ancient debris in received chunks. No invented seed predictions or requests for hidden blocks.");
        // Shifting right by 4 gives a floor-rounded chunk coordinate, so x = -1 maps to chunk -1
        // and x = 31 maps to chunk 1. Because the state is checked again here, a block that
        // changed after the last scan is not drawn.
        WorldOverlay.source(() -> enabled() && ready() ? scanner.result().stream()
                .filter(pos -> mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)
                        && mc.field_1687.method_8320(pos).method_27852(class_2246.field_22109)).limit(128)
                .map(p -> new WorldOverlay.Outline(new class_238(p), 0xFFE79C79, true)).toList() : List.of());
    }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, range.get(), s -> s.method_27852(class_2246.field_22109));
        activity = scanner.status();
    }

    @Override
    public void reset() {
        scanner.reset();
    }
}
