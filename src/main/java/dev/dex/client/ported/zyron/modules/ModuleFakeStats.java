/*
 * Draws a panel at the left edge, centered vertically, that lists each entry of the stats setting
 * as "name: value" on every 2D render while a player exists. The map is walked twice per frame,
 * first to size the panel to its widest line and then to draw, so the lines follow the map's
 * order.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.StringMapSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Shows a stats panel on your screen only, with the names and values you enter; nothing is sent.
 */
@Environment(EnvType.CLIENT)
public class ModuleFakeStats extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * A LinkedHashMap default keeps insertion order; Map.of on its own promises no order.
     */
    private final StringMapSetting stats = addStringMapSetting(new StringMapSetting.Builder()
        .name("stats")
        .description("Stat names and the values the panel shows for them, in order.")
        .defaultValue(new LinkedHashMap<>(Map.of("Money", "0")))
        .build());

    public ModuleFakeStats() {
        super(Categories.MAIN, "fake-stats", "Shows a panel of stats with values you choose, on your screen only.");
    }

    private StringMapSetting addStringMapSetting(StringMapSetting setting) {
        settings.getDefaultGroup().add(setting);
        return setting;
    }

    @SubscribeEvent
    private void onRender2d(Render2dEvent event) {
        // With no entries nothing is drawn, not even the empty 3-pixel background.
        if (mc.field_1724 == null || stats.get().isEmpty()) return;
        class_332 context = event.context;
        int width = 0;
        for (Map.Entry<String, String> stat : stats.get().entrySet()) {
            width = Math.max(width, ModuleHud.width(stat.getKey() + ": " + stat.getValue()));
        }
        // 10 pixels a line plus 3: three stats give 33, and top centers that on the screen height.
        int height = stats.get().size() * 10 + 3;
        int top = context.method_51443() / 2 - height / 2;
        context.method_25294(2, top, width + 8, top + height, ModuleTheme.background());
        // A one-pixel accent strip over the panel's left edge.
        context.method_25294(2, top, 3, top + height, ModuleTheme.accent());
        int y = top + 2;
        for (Map.Entry<String, String> stat : stats.get().entrySet()) {
            ModuleHud.text(context, stat.getKey() + ": " + stat.getValue(), 5, y, 0xFFFFFFFF);
            y += 10;
        }
    }
}
