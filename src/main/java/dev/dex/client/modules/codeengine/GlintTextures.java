package dev.dex.client.modules.codeengine;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * Tints the vanilla enchantment glint textures at runtime.
 *
 * <p>The original images are kept so every tint is computed from them and they can be put back by
 * {@link #restore()}.</p>
 */
public final class GlintTextures {
    private static final Map<class_2960, class_1011> originals = new HashMap<>();
    private static final Map<class_2960, class_1043> tinted = new HashMap<>();

    public static void init() {
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override public class_2960 getFabricId() { return class_2960.method_60655("dex_client", "glint_tint"); }

            @Override public void method_14491(class_3300 rm) {
                // The cached originals belong to the previous resources, so they are freed and dropped
                // together with the tinted textures; the next tint reads them again.
                for (class_1011 image : originals.values()) image.close();
                originals.clear();
                tinted.clear();
                // Re-apply the current tint right away.
                if (GlintCustomiserModule.instance != null) GlintCustomiserModule.instance.reload();
            }
        });
    }

    private static void load() {
        // Originals are read only once per resource reload; the reload listener empties the map so
        // the next call reads them again.
        if (!originals.isEmpty()) return;
        class_310 mc = class_310.method_1551();
        for (String path : List.of(
                "textures/misc/enchanted_glint_item.png",
                "textures/misc/enchanted_glint_entity.png")) {
            class_2960 id = class_2960.method_60656(path);
            Optional<class_3298> resource = mc.method_1478().method_14486(id);
            // A texture the resources don't provide is skipped and is never tinted.
            if (resource.isEmpty()) continue;
            try (InputStream stream = resource.get().method_14482()) {
                originals.put(id, class_1011.method_4309(stream));
            } catch (IOException ex) { throw new IllegalStateException("Cannot read glint texture " + id, ex); }
        }
    }

    /**
     * Recolours the glint textures with the given RGB colour, scaled by each original pixel's luminance
     * multiplied by {@code intensity} (capped at 1). The original alpha is kept.
     */
    public static void tint(int color, double intensity) {
        load();
        class_310 mc = class_310.method_1551();
        originals.forEach((id, original) -> {
            class_1043 texture = tinted.get(id);
            // The tinted texture is created and registered once per id, and later calls rewrite
            // its pixels in place.
            if (texture == null) {
                texture = new class_1043(() -> "Dex custom glint",
                    new class_1011(original.method_4307(), original.method_4323(), false));
                mc.method_1531().method_4616(id, texture);
                tinted.put(id, texture);
            }
            class_1011 image = texture.method_4525();
            for (int y = 0; y < image.method_4323(); y++) {
                for (int x = 0; x < image.method_4307(); x++) {
                    // Pixels are always read from the untouched original, so repeated tints never
                    // compound.
                    int pixel = original.method_61940(x, y);
                    // The luminance weights sum to 1, so light stays within 0..1; a pixel of
                    // 128,128,128 gives about 0.5.
                    double light = (((pixel >> 16) & 255) * 0.2126 + ((pixel >> 8) & 255) * 0.7152 + (pixel & 255) * 0.0722) / 255.0;
                    // The cap keeps each channel at most 255 so it cannot spill into the
                    // neighbouring byte. With colour 0x3366ff and light 0.5, the channels come out
                    // as 25, 51, 127.
                    light = Math.min(1.0, light * intensity);
                    int r = (int) (((color >> 16) & 255) * light);
                    int g = (int) (((color >> 8) & 255) * light);
                    int b = (int) ((color & 255) * light);
                    // Only the alpha byte of the original is carried over.
                    image.method_61941(x, y, (pixel & 0xff000000) | (r << 16) | (g << 8) | b);
                }
            }
            texture.method_4524();
        });
    }

    /** Registers a copy of every captured original glint again, discarding the tinted textures. */
    public static void restore() {
        class_310 mc = class_310.method_1551();
        originals.forEach((id, original) -> {
            // A copy is registered so the cached original stays owned here and can still be tinted
            // again or freed on reload.
            class_1011 copy = new class_1011(original.method_4307(), original.method_4323(), false);
            copy.method_4317(original);
            mc.method_1531().method_4616(id, new class_1043(() -> "Dex restored glint", copy));
        });
        // The tinted textures have just been replaced, so the next tint registers fresh ones.
        tinted.clear();
    }

    private GlintTextures() {}
}
