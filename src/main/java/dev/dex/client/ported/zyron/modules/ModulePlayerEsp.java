package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;

@Environment(EnvType.CLIENT)
public final class ModulePlayerEsp extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<EspMode> espModeSetting = settings.getDefaultGroup().add(new EnumSetting.Builder<EspMode>()
        .name("esp-mode")
        .description("Choose one player ESP style. Boxed and Shader cannot run together.")
        .defaultValue(EspMode.Boxed)
        .build());

    private final Setting<Boolean> tracers = settings.getDefaultGroup().add(new BooleanSetting.Builder()
        .name("tracers")
        .description("Draw a line from the camera to every visible ESP target.")
        .defaultValue(false)
        .build());

    private final Setting<BlockColor> color = settings.getDefaultGroup().add(new ColorSetting.Builder()
        .name("color")
        .description("Color used by Boxed, Shader and tracers.")
        .defaultValue(new BlockColor(35, 180, 255))
        .build());

    private final Setting<Integer> alpha = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("alpha")
        .description("Fill opacity used by Boxed mode.")
        .defaultValue(42)
        .range(0, 255)
        .sliderRange(0, 255)
        .build());

    private final Setting<Integer> range = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("range")
        .description("Maximum player ESP distance in blocks.")
        .defaultValue(192)
        .range(16, 512)
        .sliderRange(16, 512)
        .build());

    public ModulePlayerEsp(Category category) { super(category, "player-esp", "Highlights players with either boxes or a model shader outline."); }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null || mc.field_1773 == null) return;

        BlockColor baseColor = color.get();
        Color outlineColor = new Color(baseColor.r, baseColor.g, baseColor.b, 235);
        Color fillColor = new Color(baseColor.r, baseColor.g, baseColor.b, alpha.get());
        boolean drawBoxes = espModeSetting.get() == EspMode.Boxed;

        for (class_1657 player : mc.field_1687.method_18456()) {
            if (!isValidTarget(player)) continue;

            class_243 position = player.method_30950(mc.method_61966().method_60637(false));
            class_238 box = player.method_5829()
                .method_989(position.field_1352 - player.method_23317(), position.field_1351 - player.method_23318(), position.field_1350 - player.method_23321())
                .method_1014(0.04);

            if (drawBoxes) {
                event.renderer.box(
                    box.field_1323,
                    box.field_1322,
                    box.field_1321,
                    box.field_1320,
                    box.field_1325,
                    box.field_1324,
                    fillColor,
                    outlineColor,
                    alpha.get() > 0 ? DrawMode.Both : DrawMode.Lines,
                    0
                );
            }
            if (tracers.get()) {
                event.renderer.stableTracer(box.method_1005(), outlineColor, 0.9F);
            }
        }
    }

    private boolean isValidTarget(class_1657 player) {
        return player != null
            && player != mc.field_1724
            && player.method_5805()
            && mc.field_1724 != null
            && mc.field_1724.method_5739(player) <= range.get();
    }

    public boolean shouldShaderOutline(class_1297 entity) {
        return isActive()
            && espModeSetting.get() == EspMode.Shader
            && entity instanceof class_1657 player
            && isValidTarget(player);
    }

    public int shaderOutlineColor() {
        BlockColor baseColor = color.get();
        return (baseColor.r << 16) | (baseColor.g << 8) | baseColor.b;
    }

    public static ModulePlayerEsp activeInstance() {
        return ModuleManager.get().get("player-esp") instanceof ModulePlayerEsp playerEsp ? playerEsp : null;
    }

    public enum EspMode { Boxed, Shader }
}
