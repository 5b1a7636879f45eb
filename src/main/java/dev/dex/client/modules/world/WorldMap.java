/*
 * Draws a circular radar showing nearby players and, optionally, a coarse terrain colour map.
 * `hudBounds` sizes and places the panel from the screen size and the percentage position
 * settings. `tick` fills the 48x48 `colors` grid a few cells at a time around a fixed origin.
 * `render` maps screen pixels back into that grid and places players with `project`. `reset` must
 * run before terrain is shown, so unscanned cells get the background colour.
 */
package dev.dex.client.modules.world;

import dev.dex.client.gui.DexText;
import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_332;

public final class WorldMap extends dev.dex.client.module.Module {
    /**
     * The terrain grid is SIDE x SIDE cells, read row by row, with cursor % SIDE as the column and
     * cursor / SIDE as the row.
     */
    private static final int SIDE = 48;
    private final Setting<Integer> range = setting(new Setting<>("range-blocks", 96, 16, 256));
    private final Setting<Integer> radius = setting(new Setting<>("radius", 48, 28, 90));
    private final Setting<Boolean> terrain = setting(new Setting<>("terrain", false));
    private final Setting<Boolean> names = setting(new Setting<>("player-names", true));
    private final Setting<Integer> xPosition = setting(new Setting<>("x-position", 2, 0, 100));
    private final Setting<Integer> yPosition = setting(new Setting<>("y-position", 10, 0, 100));
    private final int[] colors = new int[SIDE * SIDE];
    /**
     * Next grid cell to sample; 0 starts a new pass.
     */
    private int cursor;
    private int originX;
    private int originZ;
    /**
     * The origin and range are frozen for a whole pass, so every cell in one pass shares one
     * mapping.
     */
    private int scanRange;

    public int hudBottom(int width, int height) {
        int[] bounds = hudBounds(width, height);
        return bounds[1] + bounds[3];
    }

    /**
     * Returns {x, y, w, h, r}. For a 854x480 screen at default settings: r = min(48, 284, 226) =
     * 48, w = 104, h = 117, x = round(750*0.02) = 15, y = round(363*0.10) = 36.
     */
    public int[] hudBounds(int width, int height) {
        int r = Math.min(radius.get(), Math.min(width / 3, (height - 28) / 2));
        int w = r * 2 + 8;
        int h = r * 2 + 21;
        int x = Math.round(Math.max(0, width - w) * xPosition.get() / 100f);
        int y = Math.round(Math.max(0, height - h) * yPosition.get() / 100f);
        return new int[] {x, y, w, h, r};
    }

    public int xPosition() { return xPosition.get(); }
    public int yPosition() { return yPosition.get(); }
    /**
     * Clamps to 0..100 and stores through the settings' text parser.
     */
    public void position(int x, int y) {
        xPosition.parse(Integer.toString(Math.clamp(x, 0, 100)));
        yPosition.parse(Integer.toString(Math.clamp(y, 0, 100)));
    }

    public record RadarPlayer(String name, double dx, double dz) {}

    /**
     * Lists other players, excluding any for which `method_7325` is true, within `range` blocks
     * horizontally, nearest first, capped at 32.
     */
    public List<RadarPlayer> players() {
        if (!ready()) return List.of();
        return mc.field_1687.method_18456().stream()
                .filter(p -> p != mc.field_1724 && !p.method_7325())
                .map(p -> new RadarPlayer(p.method_5477().getString(), p.method_23317() - mc.field_1724.method_23317(),
                        p.method_23321() - mc.field_1724.method_23321()))
                .filter(p -> p.dx * p.dx + p.dz * p.dz <= range.get() * range.get())
                .sorted(Comparator.comparingDouble(p -> p.dx * p.dx + p.dz * p.dz))
                .limit(32)
                .toList();
    }

    public WorldMap() {
        super("Map", Category.World,
                "Live circular player radar. Optional loaded terrain, north-up compass and " +
                        "distance labels; no network requests.");
    }

    @Override public void reset() {
        cursor = 0;
        Arrays.fill(colors, 0xff28243d);
    }

    @Override public void tick() {
        if (!ready()) return;
        activity = mc.field_1687.method_18456().size() + " loaded players";
        if (!terrain.get()) return;
        // A new terrain pass starts at the player's current position
        if (cursor == 0) {
            originX = mc.field_1724.method_31477();
            originZ = mc.field_1724.method_31479();
            scanRange = range.get();
        }
        // Sample up to 64 grid cells per tick, wrapping back to the start after a full pass
        for (int n = 0; n < 64; n++) {
            // Multiplying before dividing keeps the spacing exact. With range 96 each cell is 4
            // blocks, so columns run from -96 to +92 around the origin.
            int x = originX + ((cursor % SIDE) - SIDE / 2) * scanRange * 2 / SIDE;
            int z = originZ + ((cursor / SIDE) - SIDE / 2) * scanRange * 2 / SIDE;
            int color = 0xff28243d;
            if (mc.field_1687.method_8393(x >> 4, z >> 4)) {
                // Samples the block one below the `field_13202` heightmap value and forces the
                // colour fully opaque.
                int y = mc.field_1687.method_8624(class_2902.class_2903.field_13202, x, z) - 1;
                class_2338 pos = new class_2338(x, y, z);
                color = 0xff000000 | mc.field_1687.method_8320(pos)
                        .method_26205(mc.field_1687, pos).field_16011;
            }
            colors[cursor] = color;
            cursor = (cursor + 1) % colors.length;
            // Stops at the wrap so the next tick recaptures the origin and range before sampling.
            if (cursor == 0) break;
        }
    }

    /**
     * Scales block offsets so that a player `range` blocks away lands 8 pixels inside the radius.
     * With range 96 and radius 48, 96 blocks becomes 40 pixels.
     */
    public static double[] project(double dx, double dz, int range, int radius) {
        double scale = (radius - 8.0) / range;
        return new double[] {dx * scale, dz * scale};
    }

    /**
     * Fills one row per dy, with half-width sqrt(r²-dy²) truncated toward zero.
     */
    private void disk(class_332 graphics, int x, int y, int r, int color) {
        for (int dy = -r; dy <= r; dy++) {
            int half = (int) Math.sqrt(r * r - dy * dy);
            graphics.method_25294(x - half, y + dy, x + half + 1, y + dy + 1, color);
        }
    }

    @Override public void render(class_332 graphics) {
        if (!ready() || mc.field_1755 != null) return;
        int[] bounds = hudBounds(graphics.method_51421(), graphics.method_51443());
        int r = bounds[4];
        // Below 15 pixels the rings, labels and r - 8 scale have no room.
        if (r < 15) return;
        int left = bounds[0];
        int top = bounds[1];
        int cx = left + r + 4;
        int cy = top + r + 2;
        disk(graphics, cx, cy, r + 2, 0xc83c547a);
        disk(graphics, cx, cy, r, 0xbe615996);
        disk(graphics, cx, cy, r * 2 / 3, 0x426e54ac);
        disk(graphics, cx, cy, r / 3, 0x387c5bad);
        if (terrain.get()) {
            for (int dy = -r + 4; dy < r - 3; dy += 2) {
                for (int dx = -r + 4; dx < r - 3; dx += 2) {
                    if (dx * dx + dy * dy > (r - 4) * (r - 4)) continue;
                    // This inverts `project`'s scale, so terrain and player dots line up.
                    double wx = mc.field_1724.method_23317() + dx * range.get() / (double) (r - 8);
                    double wz = mc.field_1724.method_23321() + dy * range.get() / (double) (r - 8);
                    // Inverts the mapping from `tick`, using the pass origin rather than the
                    // player. Math.max guards against a zero range before the first pass. Example:
                    // with r 48 and range 96, dx 20 is 48 blocks east; at the origin that gives sx
                    // = floor(48*48/192 + 24) = 36.
                    int sx = (int) Math.floor((wx - originX) * SIDE / (2.0 * Math.max(1, scanRange))
                            + SIDE / 2.0);
                    int sz = (int) Math.floor((wz - originZ) * SIDE / (2.0 * Math.max(1, scanRange))
                            + SIDE / 2.0);
                    if (sx < 0 || sx >= SIDE || sz < 0 || sz >= SIDE) continue;
                    graphics.method_25294(cx + dx, cy + dy, cx + dx + 2, cy + dy + 2,
                            colors[sz * SIDE + sx]);
                }
            }
        }
        graphics.method_25294(cx - r + 4, cy, cx + r - 3, cy + 1, 0x665f93cc);
        graphics.method_25294(cx, cy - r + 4, cx + 1, cy + r - 3, 0x667f6bc9);
        DexText.draw(graphics, "N", cx - 3, cy - r + 5, 0xffd7a5ff);
        DexText.draw(graphics, "S", cx - 3, cy + r - 13, 0xffc9a8f5);
        DexText.draw(graphics, "W", cx - r + 5, cy - 4, 0xff8fb3f9);
        DexText.draw(graphics, "E", cx + r - 12, cy - 4, 0xffaab4ff);
        int count = 0;
        for (RadarPlayer p : players()) {
            double[] pos = project(p.dx, p.dz, range.get(), r);
            int px = cx + (int) Math.round(pos[0]);
            int py = cy + (int) Math.round(pos[1]);
            disk(graphics, px, py, 2, 0xffffa9e5);
            count++;
            if (names.get()) {
                String label = DexText.trim(p.name, Math.max(20, r + 16));
                // Keeps each label inside the circle horizontally, otherwise placing it 4 pixels
                // right of the dot.
                int tx = Math.max(cx - r + 6, Math.min(cx + r - 6 - DexText.width(label), px + 4));
                DexText.draw(graphics, label, tx, Math.max(cy - r + 14, Math.min(cy + r - 20, py - 9)), 0xfff2dbff);
            }
        }
        disk(graphics, cx, cy, 2, 0xffffffff);
        // With yaw 0 the heading tick points straight down, the same direction as a player with
        // positive dz.
        double yaw = Math.toRadians(mc.field_1724.method_36454());
        for (int i = 3; i < 9; i++) {
            int x = cx - (int) (Math.sin(yaw) * i);
            int y = cy + (int) (Math.cos(yaw) * i);
            graphics.method_25294(x, y, x + 1, y + 1, 0xfff0cbff);
        }
        // The footer bar is at least 110 pixels wide so the count text fits on small radars.
        graphics.method_25294(left, cy + r + 5, left + Math.max(110, 2 * r + 8), cy + r + 18,
                0xc2171822);
        DexText.draw(graphics, count + " nearby  \u00b7  " + range.get() + "m",
                left + 3, cy + r + 7, 0xffc5b5de);
    }
}
