/*
 * Draws the HUD overlay in two passes that share the radar's corner and size.
 * renderRadarBackground is called from outside this class to paint the radar frame. onRender2d,
 * driven by the 2D render event, then paints the player dots inside that frame, the right-aligned
 * list of active modules, and the coordinates. The static text and width helpers are also used by
 * the name-tag and region-map modules, so all of their HUD text follows the same custom-font
 * switch.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.FontConfig;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.TextRenderer;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_742;

/**
 * The radar's frame and background are drawn at the start of the vanilla HUD render, under it;
 * the player dots, the active module list and the coordinates at its end.
 */
@Environment(EnvType.CLIENT)
public final class ModuleHud extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Top-left corner of the radar square in HUD pixels. Both render passes offset from it, so
     * changing it moves the frame and the dots together.
     */
    static final int RADAR_X = 4;
    static final int RADAR_Y = 4;
    /**
     * ARGB with alpha in the top byte, used for every dot except your own, which is drawn in the
     * accent color.
     */
    static final int ENEMY_COLOR = 0xFFFF5555;

    private final Setting<Boolean> radar = settings.getDefaultGroup().add(new BooleanSetting.Builder()
        .name("radar")
        .description("Shows nearby players around you, facing up.")
        .defaultValue(true)
        .build());

    /**
     * The side of the radar square. Half of it spans radarRange blocks, so the defaults give 40
     * pixels for 64 blocks.
     */
    private final Setting<Integer> radarSize = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("radar-size")
        .description("Width and height of the radar in HUD pixels.")
        .defaultValue(80)
        .range(40, 160)
        .sliderRange(40, 160)
        .build());

    private final Setting<Integer> radarRange = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("radar-range")
        .description("Blocks from you to the radar's edge.")
        .defaultValue(64)
        .range(8, 256)
        .sliderRange(8, 256)
        .build());

    private final Setting<Boolean> moduleList = settings.getDefaultGroup().add(new BooleanSetting.Builder()
        .name("module-list")
        .description("Lists the active modules in the top right corner.")
        .defaultValue(true)
        .build());

    private final Setting<Boolean> coordinates = settings.getDefaultGroup().add(new BooleanSetting.Builder()
        .name("coordinates")
        .description("Shows your position in the bottom left corner.")
        .defaultValue(true)
        .build());

    public ModuleHud(Category category) {
        super(category, "hud", "Draws the active module list, your coordinates and a radar of nearby players.");
    }

    public void renderRadarBackground(class_332 context) {
        if (!radar.get() || mc.field_1724 == null) return;
        int size = radarSize.get();
        // The accent rectangle is one pixel larger on every side, and the background is painted
        // over it afterwards. This leaves a one-pixel border, so swapping the two calls would hide
        // the border.
        context.method_25294(RADAR_X - 1, RADAR_Y - 1, RADAR_X + size + 1, RADAR_Y + size + 1, ModuleTheme.accent());
        context.method_25294(RADAR_X, RADAR_Y, RADAR_X + size, RADAR_Y + size, ModuleTheme.background());
    }

    @SubscribeEvent
    private void onRender2d(Render2dEvent event) {
        if (mc.field_1724 == null) return;
        class_332 context = event.context;

        if (radar.get() && mc.field_1687 != null) {
            // Integer half, so an odd size such as 81 gives 40 and the centre sits one pixel up
            // and left of the true middle.
            int half = radarSize.get() / 2;
            int centerX = RADAR_X + half;
            int centerY = RADAR_Y + half;
            double yaw = Math.toRadians(mc.field_1724.method_36454());
            double range = radarRange.get();
            // A 3 by 3 accent square at the centre marks your own position.
            context.method_25294(centerX - 1, centerY - 1, centerX + 2, centerY + 2, ModuleTheme.accent());
            for (class_742 player : mc.field_1687.method_18456()) {
                if (player == mc.field_1724) continue;
                // Only the x and z offsets are used, so a player far above or below you still
                // appears if they are horizontally in range.
                double dx = player.method_23317() - mc.field_1724.method_23317();
                double dz = player.method_23321() - mc.field_1724.method_23321();
                // Turned so the way you face points up: yaw 0 faces +z and yaw 90 faces -x.
                double ahead = -dx * Math.sin(yaw) + dz * Math.cos(yaw);
                // Worked example: at yaw 0, a player 10 blocks along +z gives ahead 10 and right
                // 0. With the default size and range, the dot lands round(10 / 64 * 40) = 6 pixels
                // above the centre.
                double right = -dx * Math.cos(yaw) - dz * Math.sin(yaw);
                // The cut is square, not round: a player is kept while neither axis exceeds the
                // range, so a corner dot can be up to range times the square root of 2 away.
                if (Math.abs(ahead) > range || Math.abs(right) > range) continue;
                int x = centerX + (int) Math.round(right / range * half);
                // Screen y grows downward, so "ahead" is subtracted to put forward at the top.
                int y = centerY - (int) Math.round(ahead / range * half);
                context.method_25294(x - 1, y - 1, x + 2, y + 2, ENEMY_COLOR);
            }
        }

        if (moduleList.get()) {
            // Every registered module that is active is listed, this one included. Titles are
            // sorted widest first, so the right-aligned lines step inward down the screen. Widths
            // always come from width(), which measures with the framework renderer.
            List<String> titles = ModuleManager.get().getAll().stream().filter(Module::isActive).map(module -> module.title)
                .sorted(Comparator.comparingInt(ModuleHud::width).reversed()).toList();
            int y = 2;
            for (String title : titles) {
                // Right-aligned with a 2-pixel margin, starting at y 2 and stepping 10 pixels per
                // line.
                text(context, title, context.method_51421() - width(title) - 2, y, ModuleTheme.accent());
                y += 10;
            }
        }

        if (coordinates.get()) {
            // Each axis is shown to one decimal place. String.format uses the default locale, so
            // some locales print a comma instead of a point.
            String position = String.format("XYZ %.1f / %.1f / %.1f", mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
            // The line is placed 10 pixels above the bottom edge of the scaled HUD.
            text(context, position, 2, context.method_51443() - 10, 0xFFFFFFFF);
        }
    }

    /**
     * HUD text goes through the framework's text renderer when the custom font is on, otherwise
     * straight to the vanilla font with a shadow.
     */
    static void text(class_332 context, String text, int x, int y, int argb) {
        if (FontConfig.get().customFont.get()) {
            // The packed ARGB int is split into channels. The unsigned shift keeps alpha in
            // 0..255, so 0xFFFFFFFF yields 255 rather than -1.
            TextRenderer.get().render(text, x, y, new Color(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24), true);
        } else {
            context.method_25303(class_310.method_1551().field_1772, text, x, y, argb);
        }
    }

    static int width(String text) {
        // Rounded up, so a fractional width never pushes right-aligned text past its margin. The
        // same value drives both sorting and placement.
        return (int) Math.ceil(TextRenderer.get().getWidth(text));
    }
}
