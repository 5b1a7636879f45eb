/*
 * Exposes the current selection to the sky-render mixin through static accessors, which all read
 * the shared instance field. Each enum constant builds its texture wrapper once when its enum is
 * initialised. Changing a setting therefore only picks a different prebuilt object. Until an
 * instance exists, the accessors return false or null.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.render.SkyArtwork;
import dev.dex.client.ported.zyron.render.SkyBackground;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Draws a chosen background across the sky and a chosen artwork in front of it (SkyRenderingMixin asks
 * for them after the sun and moon are drawn).
 */
@Environment(EnvType.CLIENT)
public final class ModuleSkyArts extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the mixin reads: set when constructed and again when activated.
     */
    private static ModuleSkyArts instance;

    private final Setting<Sky> sky = this.settings.getDefaultGroup().add(new EnumSetting.Builder<Sky>()
            .name("sky")
            .description("Picture drawn across the sky.")
            .defaultValue(Sky.Starry)
            .build());

    private final Setting<Artwork> artwork = this.settings.getDefaultGroup().add(new EnumSetting.Builder<Artwork>()
            .name("artwork")
            .description("Picture drawn in the sky in front of the background.")
            .defaultValue(Artwork.Planet)
            .build());

    public ModuleSkyArts(Category category) {
        super(category, "sky-arts", "Draws a chosen background and artwork in the sky.");
        // Set here so the accessors work before the first activation. If several instances are
        // constructed, the last one wins until one is activated.
        instance = this;
    }

    @Override
    public void onActivate() {
        instance = this;
    }

    public static boolean shouldRender() {
        ModuleSkyArts module = instance;
        // Returns false before any instance exists or while the module is inactive.
        return module != null && module.isActive();
    }

    public static SkyBackground selectedSky() {
        ModuleSkyArts module = instance;
        // Null only before construction; otherwise it is the background of the selected Sky
        // constant.
        return module == null ? null : module.sky.get().background;
    }

    /**
     * Null when the artwork is None, and nothing is drawn then.
     */
    public static SkyArtwork selectedArtwork() {
        ModuleSkyArts module = instance;
        return module == null ? null : module.artwork.get().artwork;
    }

    private static class_2960 texture(String path) {
        // Worked example: "art/planet" becomes dex_client:textures/sky/art/planet.png.
        return class_2960.method_60655("dex_client", "textures/sky/" + path + ".png");
    }

    public enum Sky {
        Starry("starry"), Sunset("sunset"), Aurora("aurora");

        private final SkyBackground background;

        Sky(String path) {
            // Built while the Sky enum is being initialised, using the enclosing class's static
            // texture helper.
            this.background = new SkyBackground(ModuleSkyArts.texture(path));
        }
    }

    public enum Artwork {
        None(null), Planet("art/planet"), Comet("art/comet");

        private final SkyArtwork artwork;

        Artwork(String path) {
            // A null path leaves artwork null, which is the None case.
            this.artwork = path == null ? null : new SkyArtwork(ModuleSkyArts.texture(path));
        }
    }
}
