/*
 * Each 2D render event finds the region containing the player's chunk and walks its 32 by 32
 * chunks. It fills one cell for every chunk the client chunk manager returns, and always fills
 * your own chunk. The map is labelled with the region file name above it and your chunk's index
 * within the region below it. Cell size alone sets the map size, and the map is vertically centred
 * against the right edge.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_332;

/**
 * A region is the 32 x 32 chunks the game keeps in one region file (r.X.Z). The map draws the
 * region you stand in, one cell per chunk with north up, on the right side of the screen: loaded
 * chunks filled and your chunk in the accent color.
 */
@Environment(EnvType.CLIENT)
public final class ModuleRegionMap extends dev.dex.client.ported.zyron.framework.Module {
    static final int LOADED_COLOR = 0xFF4A6A4A;

    private final Setting<Integer> cellSize = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("cell-size")
        .description("HUD pixels per chunk; the map is 32 cells wide.")
        .defaultValue(2)
        .range(1, 4)
        .sliderRange(1, 4)
        .build());

    public ModuleRegionMap(Category category) {
        super(category, "region-map", "Shows a map of the region file you are in, with its loaded chunks and your chunk.");
    }

    @SubscribeEvent
    private void onRender2d(Render2dEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        class_332 context = event.context;
        class_1923 chunk = mc.field_1724.method_31476();
        // Floor division, so chunk -1 is in region -1 at local index 31.
        int regionX = chunk.field_9181 >> 5;
        int regionZ = chunk.field_9180 >> 5;
        int cell = cellSize.get();
        // Worked example: the default cell size of 2 gives a 64-pixel map; the maximum of 4 gives
        // 128 pixels.
        int size = 32 * cell;
        // Leaves a 4-pixel margin on the right, plus the one-pixel background border.
        int left = context.method_51421() - size - 4;
        int top = context.method_51443() / 2 - size / 2;

        // The background is one pixel larger on each side than the grid and is painted first, so
        // cells draw over it.
        context.method_25294(left - 1, top - 1, left + size + 1, top + size + 1, ModuleTheme.background());
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                // Worked example: region -1 starts at chunk -32, so local x 31 is chunk -1.
                int chunkX = (regionX << 5) + x;
                int chunkZ = (regionZ << 5) + z;
                boolean own = chunkX == chunk.field_9181 && chunkZ == chunk.field_9180;
                // Your own chunk is filled even when the chunk lookup returns null for it.
                if (own || mc.field_1687.method_2935().method_12126(chunkX, chunkZ, false) != null) {
                    int cellX = left + x * cell;
                    // Local z grows downward on screen, which puts north (negative z) at the top.
                    int cellY = top + z * cell;
                    context.method_25294(cellX, cellY, cellX + cell, cellY + cell, own ? ModuleTheme.accent() : LOADED_COLOR);
                }
            }
        }
        ModuleHud.text(context, "r." + regionX + "." + regionZ + ".mca", left, top - 11, 0xFFFFFFFF);
        // Masking with 31 gives the local index in 0..31 for negative chunks too: chunk -1 & 31 is
        // 31, which matches region -1.
        ModuleHud.text(context, "Chunk " + (chunk.field_9181 & 31) + ", " + (chunk.field_9180 & 31), left, top + size + 3, 0xFFFFFFFF);
    }
}
