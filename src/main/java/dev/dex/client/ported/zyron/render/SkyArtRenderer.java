/*
 * Draws the chosen artwork through CSkyBackgroundRenderer.drawQuad as a 60-wide square at height
 * 99, inside the 300-wide background.
 */
package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class SkyArtRenderer {
    private SkyArtRenderer() {
    }

    /**
     * Drawn just below the background, so the picture shows in front of it.
     */
    public static void render(SkyArtwork artwork) {
        if (artwork != null) {
            CSkyBackgroundRenderer.drawQuad(artwork.texture(), 99.0f, 30.0f);
        }
    }
}
