/*
 * Keeps a snapshot of selected block positions near the player and draws a box, plus an optional
 * tracer, for each one. On every tenth game tick, scanStorageBlocks walks the chunks within
 * scanChunkRadius of the player and keeps each entry whose block passes isStorageEnabled. It
 * stores the result as an immutable map and as a list sorted by distance. The 3D render handler
 * reads only that list and draws up to maxRender of its nearest entries, taking colors from
 * blockColorArgb and colorWithAlpha. The snapshot is reset by clearState on activation, on
 * deactivation, when the world or player is missing, and when the world reference changes.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2480;
import net.minecraft.class_2586;
import net.minecraft.class_2818;

@Environment(EnvType.CLIENT)
public final class ModuleStorageEsp extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Radius in chunks on each side of the player's chunk, so a scan checks a 17 by 17 square of
     * 289 chunk columns.
     */
    private static final int scanChunkRadius = 8;

    private final Setting<Boolean> chests = booleanSetting("chests", "Show normal and trapped chests.", true);
    private final Setting<Boolean> enderChests = booleanSetting("ender-chests", "Show Ender Chests.", true);
    private final Setting<Boolean> spawners = booleanSetting("spawners", "Show mob spawners.", true);
    private final Setting<Boolean> shulkerBoxes = booleanSetting("shulker-boxes", "Show Shulker Boxes.", true);
    /**
     * Only read in blockColorArgb for class_2480 blocks. When it is off, or the block's dye is
     * null, shulkerColor is used instead.
     */
    private final Setting<Boolean> useShulkerDyes = booleanSetting("use-shulker-dyes", "Use each Shulker Box dye color.", true);
    private final Setting<Boolean> furnaces = booleanSetting("furnaces", "Show furnaces, blast furnaces and smokers.", true);
    private final Setting<Boolean> barrels = booleanSetting("barrels", "Show barrels.", true);
    private final Setting<Boolean> enchantingTables = booleanSetting("enchanting-tables", "Show enchanting tables.", true);
    private final Setting<Boolean> movingPistons = booleanSetting("moving-pistons", "Show moving pistons.", true);
    private final Setting<Boolean> hoppers = booleanSetting("hoppers", "Show hoppers.", true);

    /**
     * Each tracer uses the block's outline color and runs to the block's centre.
     */
    private final Setting<Boolean> tracers = booleanSetting("tracers", "Draw stable tracers to rendered storage blocks.", true);
    private final Setting<Double> tracerWeight = settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("tracer-weight")
            .description("Width of Storage ESP tracers.")
            .defaultValue(1.0)
            .range(0.1, 5.0)
            .sliderRange(0.1, 5.0)
            .build());

    /**
     * Also picks the draw mode: faces are drawn only when this is on and fillAlpha is above zero,
     * otherwise only lines.
     */
    private final Setting<Boolean> filled = booleanSetting("filled", "Fill highlighted storage blocks.", true);
    private final Setting<Integer> outlineAlpha = alpha("outline-alpha", "Opacity of storage outlines.", 220);
    private final Setting<Integer> fillAlpha = alpha("fill-alpha", "Opacity of storage fills.", 100);

    /**
     * Limits only drawing. The scan still collects every match, and drawing takes the nearest ones
     * first because the list is sorted.
     */
    private final Setting<Integer> maxRender = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("max-render")
            .description("Maximum number of storage blocks rendered at once.")
            .defaultValue(500)
            .range(10, 2000)
            .sliderRange(10, 2000)
            .build());

    private final Setting<BlockColor> chestColor = color("chest-color", 156, 91, 0);
    private final Setting<BlockColor> enderChestColor = color("ender-chest-color", 117, 0, 255);
    private final Setting<BlockColor> spawnerColor = color("spawner-color", 138, 126, 166);
    private final Setting<BlockColor> shulkerColor = color("shulker-color", 134, 0, 158);
    private final Setting<BlockColor> furnaceColor = color("furnace-color", 125, 125, 125);
    private final Setting<BlockColor> barrelColor = color("barrel-color", 255, 140, 140);
    private final Setting<BlockColor> enchantingColor = color("enchanting-color", 80, 80, 255);
    private final Setting<BlockColor> pistonColor = color("piston-color", 35, 226, 0);
    /**
     * Also the final fallback in blockColorArgb. Because scans keep only blocks that
     * isStorageEnabled accepts, that fallback is reached only for field_10312.
     */
    private final Setting<BlockColor> hopperColor = color("hopper-color", 35, 226, 0);

    /**
     * Both collections are replaced whole on each scan and never changed in place. sortedEntries
     * always holds the same entries as storageBlocks, in distance order.
     */
    private Map<class_2338, class_2248> storageBlocks = Map.of();
    private List<Map.Entry<class_2338, class_2248>> sortedEntries = List.of();
    /**
     * Keyed by alpha in bits 24 to 31 and RGB in the low 24 bits, so each color and alpha pair
     * gets one shared Color.
     */
    private final Map<Long, Color> colorCache = new HashMap<>();
    /**
     * Last world reference seen. It is compared by identity each tick to notice a world switch.
     */
    private Object world;
    /**
     * Ticks since the last scan. A scan runs when this reaches 10.
     */
    private int scanTicks;

    public ModuleStorageEsp(Category category) {
        super(category, "storage-esp", "Highlights locally loaded storage blocks through terrain and water.");
    }

    @Override
    public void onActivate() {
        clearState();
    }

    @Override
    public void onDeactivate() {
        clearState();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        // With no world or player there is nothing to scan. Clearing here also means a scan runs
        // on the first tick after both are present.
        if (mc.field_1687 == null || mc.field_1724 == null) {
            clearState();
            return;
        }

        // Positions from a previous world would be wrong here. clearState sets world to null, so
        // the assignment has to come after it.
        if (world != mc.field_1687) {
            clearState();
            world = mc.field_1687;
        }

        // Pre-increment makes this true on every tenth tick. After clearState sets the count to 9,
        // it is true on the very next tick.
        if (++scanTicks >= 10) {
            scanTicks = 0;
            scanStorageBlocks();
        }
    }

    private void scanStorageBlocks() {
        var chunkPos = new ChunkPos(mc.field_1724.method_31476().field_9181, mc.field_1724.method_31476().field_9180);
        var found = new HashMap<class_2338, class_2248>();

        for (int chunkX = chunkPos.x - scanChunkRadius; chunkX <= chunkPos.x + scanChunkRadius; chunkX++) {
            for (int chunkZ = chunkPos.z - scanChunkRadius; chunkZ <= chunkPos.z + scanChunkRadius; chunkZ++) {
                // A null chunk, or one for which method_12223 returns true, is skipped, so only
                // chunks already held by the client are read.
                class_2818 chunk = mc.field_1687.method_2935().method_12126(chunkX, chunkZ, false);
                if (chunk == null || chunk.method_12223()) continue;

                for (class_2586 blockEntity : chunk.method_12214().values()) {
                    class_2248 block = blockEntity.method_11010().method_26204();
                    // The key is the position's method_10062 copy. A repeated position overwrites
                    // the earlier entry instead of adding a second one.
                    if (isStorageEnabled(block)) found.put(blockEntity.method_11016().method_10062(), block);
                }
            }
        }

        storageBlocks = Map.copyOf(found);
        double playerX = mc.field_1724.method_23317();
        double playerY = mc.field_1724.method_23318();
        double playerZ = mc.field_1724.method_23321();
        var sorted = new ArrayList<>(storageBlocks.entrySet());
        // Sorted by squared distance from the player's position at scan time to each block centre.
        // The order can be up to 10 ticks old by the time it is drawn.
        sorted.sort(Comparator.comparingDouble(entry -> squaredDistanceTo(entry.getKey(), playerX, playerY, playerZ)));
        sortedEntries = List.copyOf(sorted);
    }

    /**
     * Checks run in a fixed order and the first match returns its toggle. The last line returns
     * false for any block not listed, so unknown blocks are never kept.
     */
    private boolean isStorageEnabled(class_2248 block) {
        if (block == class_2246.field_10034 || block == class_2246.field_10380) return chests.get();
        if (block == class_2246.field_10443) return enderChests.get();
        if (block == class_2246.field_10260) return spawners.get();
        if (block instanceof class_2480) return shulkerBoxes.get();
        if (block == class_2246.field_10181 || block == class_2246.field_16333 || block == class_2246.field_16334) return furnaces.get();
        if (block == class_2246.field_16328) return barrels.get();
        if (block == class_2246.field_10485) return enchantingTables.get();
        if (block == class_2246.field_10008) return movingPistons.get();
        return block == class_2246.field_10312 && hoppers.get();
    }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        // An empty storageBlocks means sortedEntries is empty too, since both come from the same
        // scan.
        if (mc.field_1687 == null || mc.field_1724 == null || storageBlocks.isEmpty()) return;

        // Read into a local once, so the loop uses one list even if a scan replaces the field.
        List<Map.Entry<class_2338, class_2248>> entries = sortedEntries;
        // For example, with 1200 entries and maxRender at 500, only the 500 nearest are drawn.
        int count = Math.min(maxRender.get(), entries.size());

        for (int i = 0; i < count; i++) {
            Map.Entry<class_2338, class_2248> entry = entries.get(i);
            class_2338 pos = entry.getKey();
            int argb = blockColorArgb(entry.getValue());
            Color outline = colorWithAlpha(argb, outlineAlpha.get());
            // With fill off, Color.CLEAR is passed and DrawMode.Lines is chosen below.
            Color fill = filled.get() ? colorWithAlpha(argb, fillAlpha.get()) : Color.CLEAR;

            // The box is inset by 1/16 block on x and z and spans the full height. A block at x =
            // 10 is drawn from 10.0625 to 10.9375.
            event.renderer.stableBox(
                    pos.method_10263() + 0.0625,
                    pos.method_10264(),
                    pos.method_10260() + 0.0625,
                    pos.method_10263() + 0.9375,
                    pos.method_10264() + 1.0,
                    pos.method_10260() + 0.9375,
                    fill,
                    outline,
                    filled.get() && fillAlpha.get() > 0 ? DrawMode.Both : DrawMode.Lines
            );

            if (tracers.get()) {
                event.renderer.stableTracer(
                        new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5),
                        outline,
                        tracerWeight.get().floatValue()
                );
            }
        }
    }

    /**
     * Shulker dye colors are masked to 24-bit RGB so that colorWithAlpha supplies the alpha. The
     * other checks follow the same block groups as isStorageEnabled.
     */
    private int blockColorArgb(class_2248 block) {
        if (block instanceof class_2480 shulkerBox) {
            if (useShulkerDyes.get()) {
                class_1767 dye = shulkerBox.method_10528();
                if (dye != null) return dye.method_7787() & 0x00FFFFFF;
            }
            return rgbToInt(shulkerColor.get());
        }
        if (block == class_2246.field_10380 || block == class_2246.field_10034) return rgbToInt(chestColor.get());
        if (block == class_2246.field_10443) return rgbToInt(enderChestColor.get());
        if (block == class_2246.field_10260) return rgbToInt(spawnerColor.get());
        if (block == class_2246.field_10181 || block == class_2246.field_16333 || block == class_2246.field_16334) return rgbToInt(furnaceColor.get());
        if (block == class_2246.field_16328) return rgbToInt(barrelColor.get());
        if (block == class_2246.field_10485) return rgbToInt(enchantingColor.get());
        if (block == class_2246.field_10008) return rgbToInt(pistonColor.get());
        return rgbToInt(hopperColor.get());
    }

    /**
     * Alpha is clamped to 0 to 255. For example, alpha 220 with RGB 0x9C5B00 gives the key
     * 0xDC9C5B00. The key is a long so that alphas above 127 do not land in an int's sign bit.
     */
    private Color colorWithAlpha(int argb, int alpha) {
        alpha = Math.max(0, Math.min(255, alpha));
        long key = ((long) alpha << 24) | (argb & 0x00FFFFFFL);
        Color color = colorCache.get(key);
        if (color == null) {
            // Keep the cache small by dropping everything once it grows past the limit
            if (colorCache.size() > 96) colorCache.clear();
            // Only the low 24 bits of argb are used; the alpha comes from the clamped parameter.
            color = new Color((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, alpha);
            colorCache.put(key, color);
        }
        return color;
    }

    /**
     * Each helper adds its setting to the default group as soon as it is built, so the settings
     * are registered in field declaration order.
     */
    private Setting<Boolean> booleanSetting(String name, String description, boolean value) {
        return settings.getDefaultGroup().add(new BooleanSetting.Builder().name(name).description(description).defaultValue(value).build());
    }

    private Setting<Integer> alpha(String name, String description, int value) {
        return settings.getDefaultGroup().add(new IntSetting.Builder().name(name).description(description).defaultValue(value).range(0, 255).sliderRange(0, 255).build());
    }

    /**
     * Every color setting shares this one description.
     */
    private Setting<BlockColor> color(String name, int r, int g, int b) {
        return settings.getDefaultGroup().add(new ColorSetting.Builder().name(name).description("Color used for this storage type.").defaultValue(new BlockColor(r, g, b)).build());
    }

    /**
     * Packs the components as 0xRRGGBB, with no alpha byte. For example, (156, 91, 0) becomes
     * 0x9C5B00.
     */
    private static int rgbToInt(BlockColor color) {
        return (color.r << 16) | (color.g << 8) | color.b;
    }

    /**
     * Measures to the block centre (+0.5 on each axis). Squared distance keeps the same order as
     * true distance without a square root.
     */
    private static double squaredDistanceTo(class_2338 pos, double x, double y, double z) {
        double dx = pos.method_10263() + 0.5 - x;
        double dy = pos.method_10264() + 0.5 - y;
        double dz = pos.method_10260() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Also empties the color cache, so every Color is rebuilt with current settings after a reset.
     */
    private void clearState() {
        storageBlocks = Map.of();
        sortedEntries = List.of();
        colorCache.clear();
        world = null;
        // One tick short of the scan interval, so the next tick rescans right away
        scanTicks = 9;
    }

    /**
     * Immutable pair of chunk coordinates used to bound the scan loops. Equality and hash code are
     * based on x and z.
     */
    private static final class ChunkPos {
        private final int x;
        private final int z;

        private ChunkPos(int x, int z) {
            this.x = x;
            this.z = z;
        }

        public int x() {
            return x;
        }

        public int z() {
            return z;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChunkPos other)) return false;
            return Objects.equals(x, other.x) && Objects.equals(z, other.z);
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, z);
        }

        @Override
        public String toString() {
            return "ChunkPos[x=" + x + ", z=" + z + "]";
        }
    }
}
