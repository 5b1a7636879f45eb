/*
 * On each 2D render event, the camera's forward, right and up vectors and a focal length are
 * computed once. Every living entity other than you is then filtered by kind, by being alive, and
 * by CameraUtil's range check, and its tag is placed with a perspective divide. All tags are drawn
 * between beginBig and end on the shared TextRenderer, through ModuleHud.text, so they follow the
 * custom-font switch.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.CameraUtil;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.TextRenderer;
import dev.dex.client.ported.zyron.mixin.standalone.GameRendererMixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_4184;

/**
 * Each HUD frame, the point half a block above every shown entity's head is projected through the
 * camera (its position, yaw and pitch, and the field of view option) onto the screen, and the tag
 * is drawn there, so tags show through walls.
 */
@Environment(EnvType.CLIENT)
public class ModuleNameTags extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Entities that are class_1657 are governed by the players setting; every other living entity
     * is governed by the mobs setting.
     */
    private final Setting<Boolean> players = booleanSetting("players", "Tag other players.", true);
    private final Setting<Boolean> mobs = booleanSetting("mobs", "Tag other living entities.", false);
    private final Setting<Boolean> health = booleanSetting("health", "Add the health after the name.", true);

    private final Setting<Integer> range = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("range")
        .description("Maximum distance from the camera in blocks.")
        .defaultValue(64)
        .range(8, 256)
        .sliderRange(8, 256)
        .build());

    public ModuleNameTags() {
        super(Categories.MAIN, "name-tags", "Draws name tags with health over players and mobs, through walls.");
    }

    @SubscribeEvent
    private void onRender2d(Render2dEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        class_332 context = event.context;
        class_4184 camera = mc.field_1773.method_19418();
        class_243 eye = camera.method_71156();
        double yaw = Math.toRadians(camera.method_19330());
        double pitch = Math.toRadians(camera.method_19329());
        // Forward, right and up of the view; yaw 0 looks along +z, pitch 90 straight down.
        double fx = -Math.sin(yaw) * Math.cos(pitch), fy = -Math.sin(pitch), fz = Math.cos(yaw) * Math.cos(pitch);
        double rx = -Math.cos(yaw), rz = -Math.sin(yaw);
        // Up is the cross product of right and forward, which gives (0, 1, 0) in the level view
        // above. As pitch rises it tilts with the view.
        double ux = -rz * fy, uy = rz * fx - rx * fz, uz = rx * fy;
        // The field of view is read through the mixin's invoker with this frame's tick delta. Tags
        // are therefore scaled with the same angle the frame is rendered with.
        double fov = ((GameRendererMixin) mc.field_1773).zyron$invokeGetFov(camera, event.tickDelta, true);
        // Focal length in pixels, taken from the vertical field of view. At fov 70 on a HUD 480
        // pixels tall it is 240 / tan(35°), about 343.
        double focal = context.method_51443() / 2.0 / Math.tan(Math.toRadians(fov) / 2.0);

        // Each begin is paired with the end after the loop. Inside the loop there are only
        // continues, so end is always reached once begin has run.
        TextRenderer.get().beginBig();
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_1309 living) || entity == mc.field_1724 || !living.method_5805()) continue;
            if (!(entity instanceof class_1657 ? players.get() : mobs.get()) || !CameraUtil.isWithinCamera(entity, range.get())) continue;

            // Uses the position interpolated with the tick delta, so tags move smoothly between
            // ticks. The point is half a block above the top of the bounding box.
            class_243 top = entity.method_30950(event.tickDelta).method_1031(0, entity.method_17682() + 0.5, 0);
            double dx = top.field_1352 - eye.field_1352, dy = top.field_1351 - eye.field_1351, dz = top.field_1350 - eye.field_1350;
            double depth = dx * fx + dy * fy + dz * fz;
            // Points behind the camera, or within 0.1 of its plane, are skipped. Dividing by a
            // depth near zero would fling the tag far off screen.
            if (depth < 0.1) continue;

            // Health is shown to one decimal place in the default locale; when the setting is off,
            // only the name is drawn.
            String tag = entity.method_5477().getString() + (health.get() ? String.format(" %.1f", living.method_6032()) : "");
            // Worked example: a point 10 blocks ahead and 1 block to the right, with a focal
            // length of 343, lands round(34.3) = 34 pixels right of the centre.
            int x = (int) Math.round(context.method_51421() / 2.0 + (dx * rx + dz * rz) / depth * focal);
            int y = (int) Math.round(context.method_51443() / 2.0 - (dx * ux + dy * uy + dz * uz) / depth * focal);
            // The tag is centred horizontally on the point, and its baseline sits 9 pixels above
            // it.
            ModuleHud.text(context, tag, x - ModuleHud.width(tag) / 2, y - 9, 0xFFFFFFFF);
        }
        TextRenderer.get().end();
    }

    private Setting<Boolean> booleanSetting(String name, String description, boolean value) {
        return settings.getDefaultGroup().add(new BooleanSetting.Builder().name(name).description(description).defaultValue(value).build());
    }
}
