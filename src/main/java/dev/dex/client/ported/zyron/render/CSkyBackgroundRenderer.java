/*
 * Draws a chosen sky texture as one flat square above the camera. render() passes the background's
 * texture to drawQuad with height 100 and half-size 150, and SkyArtRenderer uses the same
 * drawQuad. drawQuad pushes four vertices into a consumer taken from the shared buffer source and
 * calls consumers.method_22993 before returning.
 */
package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12249;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/**
 * Runs after the sky's sun and moon are drawn, where positions are relative to the camera.
 */
@Environment(EnvType.CLIENT)
public final class CSkyBackgroundRenderer {
    /**
     * Full brightness, and the overlay coordinate that leaves the texture untinted.
     */
    private static final int FULL_LIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 0xA0000;

    private CSkyBackgroundRenderer() {
    }

    /**
     * Nothing is drawn for a null choice.
     */
    public static void render(SkyBackground sky) {
        if (sky != null) {
            // A half-size of 150 makes the square 300 across; the artwork, drawn at 99, sits just
            // below it.
            CSkyBackgroundRenderer.drawQuad(sky.texture(), 100.0f, 150.0f);
        }
    }

    /**
     * A horizontal square centred above the camera, facing down, with the whole texture on it.
     */
    static void drawQuad(class_2960 texture, float height, float halfSize) {
        // A fresh matrix stack has no transform, so the corner coordinates are used exactly as
        // given.
        class_4587 matrices = new class_4587();
        class_4597.class_4598 consumers = class_310.method_1551().method_22940().method_23000();
        class_4588 vertices = consumers.method_73477(class_12249.method_23580(texture));
        // Each row is x, z, u, v, going around the square; with halfSize 150 the corners run from
        // -150 to 150 and the texture from 0 to 1.
        float[][] corners = {{-halfSize, -halfSize, 0.0f, 0.0f}, {halfSize, -halfSize, 1.0f, 0.0f}, {halfSize, halfSize, 1.0f, 1.0f}, {-halfSize, halfSize, 0.0f, 1.0f}};
        for (float[] corner : corners) {
            // Every vertex gets white colour (-1), its texture coordinate, the untinted overlay,
            // full light and the normal 0, -1, 0.
            vertices.method_56824(matrices.method_23760(), corner[0], height, corner[1]).method_39415(-1).method_22913(corner[2], corner[3]).method_22922(NO_OVERLAY).method_60803(FULL_LIGHT).method_60831(matrices.method_23760(), 0.0f, -1.0f, 0.0f);
        }
        consumers.method_22993();
    }
}
