/*
 * Supplies the HUD's accent and panel colors through the package-level accent() and background().
 * Each call looks the module up in ModuleManager by the name "theme" and uses it only if it is a
 * ModuleTheme and active; otherwise the fixed defaults are returned. The color setting supplies
 * only RGB and the alpha setting only the panel opacity, and each is packed into an ARGB int. The
 * constructor also puts FontConfig's shared custom-font setting into this module's default group.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.FontConfig;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * While active, the HUD modules take their accent color and panel opacity from here; otherwise
 * they use the defaults. The shared custom-font toggle is listed with these settings.
 */
@Environment(EnvType.CLIENT)
public final class ModuleTheme extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * ARGB with full alpha; the RGB 0x8C5AFF is (140, 90, 255), the same as the accent setting's
     * default.
     */
    static final int DEFAULT_ACCENT = 0xFF8C5AFF;
    /**
     * The alpha 0x78 is 120, the default of background-alpha, so an active theme left at its
     * defaults gives this same value.
     */
    static final int DEFAULT_BACKGROUND = 0x78101014;

    private final Setting<BlockColor> accent = settings.getDefaultGroup().add(new ColorSetting.Builder()
        .name("accent")
        .description("Accent color of the HUD: module list, radar frame, markers and the Spotify card.")
        .defaultValue(new BlockColor(140, 90, 255))
        .build());

    private final Setting<Integer> backgroundAlpha = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("background-alpha")
        .description("Opacity of the HUD panels.")
        .defaultValue(120)
        .range(0, 255)
        .sliderRange(0, 255)
        .build());

    public ModuleTheme(Category category) {
        super(category, "theme", "Accent color, panel opacity and font of the HUD.");
        settings.getDefaultGroup().add(FontConfig.get().customFont);
    }

    private static ModuleTheme active() {
        return ModuleManager.get().get("theme") instanceof ModuleTheme theme && theme.isActive() ? theme : null;
    }

    static int accent() {
        ModuleTheme theme = active();
        // Since & binds tighter than |, only the low 24 bits of the packed color are kept and the
        // alpha is forced to 0xFF, whatever alpha the setting holds.
        return theme == null ? DEFAULT_ACCENT : 0xFF000000 | theme.accent.get().getPacked() & 0xFFFFFF;
    }

    static int background() {
        ModuleTheme theme = active();
        // The shift and the mask are applied before the |, so only the alpha byte changes: 200
        // gives 0xC8101014 and 0 gives a fully transparent 0x00101014.
        return theme == null ? DEFAULT_BACKGROUND : theme.backgroundAlpha.get() << 24 | DEFAULT_BACKGROUND & 0xFFFFFF;
    }
}
