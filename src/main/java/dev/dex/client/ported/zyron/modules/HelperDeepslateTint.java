/*
 * Swaps a fill or outline colour for a fixed blue-cyan one when a position lies below y -58,
 * keeping the alpha of the given colour.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

@Environment(EnvType.CLIENT)
public final class HelperDeepslateTint {
    private HelperDeepslateTint() {
    }

    public static Color side(Color color, class_2338 pos) {
        // Below -58 the side colour becomes (40, 180, 255) with the input's alpha, or 60 when the
        // input is null; otherwise the input is returned unchanged, even if it is null.
        return !isDeepSlateY(pos) ? color : new Color(40, 180, 255, alpha(color, 60));
    }

    public static Color line(Color color, class_2338 pos) {
        return !isDeepSlateY(pos) ? color : new Color(0, 230, 255, alpha(color, 255));
    }

    /**
     * A null position never counts as below, so the colour passes through unchanged.
     */
    private static boolean isDeepSlateY(class_2338 pos) {
        return pos != null && pos.method_10264() < -58;
    }

    private static int alpha(Color color, int fallback) {
        return color == null ? fallback : color.a;
    }
}
