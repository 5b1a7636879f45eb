/*
 * Builds the track HUD's textures pixel by pixel and registers them under fixed ids: a padded
 * rounded card with shadow and tint, a badge disc with a note glyph, a check mark in a ring, a
 * slider knob, a fallback cover, and a cover decoded from raw bytes. Each ensure or maybeUpdate
 * method turns its inputs into a string key and returns early when that key matches the stored
 * one, so callers can run them every frame and rebuild only on change. Shapes come from signed
 * distances (sdRoundRect, sdSegment) that edgeFade turns into 0..1 coverage; colours are mixed
 * with lerp and packed by packArgb. coverReady and coverTrackKey change only after a cover has
 * been decoded and registered, and isCoverReady tests them against the current track key.
 */
package dev.dex.client.ported.zyron.modules;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
final class HelperSpotifyHudTextures {
    /**
     * Fixed ids in the "zyron-client" namespace; a rebuilt texture is registered again under the
     * same id, so drawing code keeps using these constants.
     */
    static final class_2960 CARD = id("spotify_hud_card");
    static final class_2960 COVER = id("spotify_hud_cover");
    static final class_2960 COVER_FALLBACK = id("spotify_hud_cover_fallback");
    static final class_2960 BADGE = id("spotify_hud_badge");
    static final class_2960 CHECK = id("spotify_hud_check");
    static final class_2960 KNOB = id("spotify_hud_knob");
    /**
     * Card texels per card unit. For width 100 and margin 6 the texture is (100 + 12) * 4 = 448
     * texels wide.
     */
    private static final int pixelSize = 4;
    /**
     * Side of both cover textures: the cropped cover and the fallback are 176 x 176, with their
     * centre at 88.
     */
    private static final int textureSize = 176;

    /**
     * Keys of the last built card, icon set and fallback cover; any parameter change makes a new
     * key and forces a rebuild.
     */
    private String cardTextureKey = "";
    private String iconTextureKey = "";
    private String fallbackCoverKey = "";
    /**
     * coverTrackKey and coverReady describe the last cover that was registered. coverKey and
     * coverLength describe the last attempt, including empty or failed ones, so the same bad bytes
     * are not decoded again every frame. coverLength starts at -1, which no real length (0 or
     * more) can match.
     */
    private String coverTrackKey = "";
    private boolean coverReady;
    private String coverKey = "";
    private int coverLength = -1;

    private static class_2960 id(String path) {
        return class_2960.method_60655("zyron-client", path);
    }

    /**
     * False after an empty or failed update, and also when the registered COVER belongs to a
     * different track key.
     */
    boolean isCoverReady(String trackKey) {
        return coverReady && coverTrackKey.equals(trackKey);
    }

    /**
     * Rebuilds CARD only when width, height, cornerRadius, margin, glow or tint has changed; the
     * texture covers the card plus margin on every side at pixelSize texels per unit.
     */
    void ensureCard(class_310 client, int width, int height, int cornerRadius, int margin, int glow, int tint) {
        String key = width + "x" + height + ":" + cornerRadius + ":" + margin + ":" + glow + ":" + tint;
        if (key.equals(cardTextureKey)) {
            return;
        }
        cardTextureKey = key;
        int texW = (width + margin * 2) * pixelSize;
        int texH = (height + margin * 2) * pixelSize;
        class_1011 image = new class_1011(texW, texH, true);
        float halfW = width / 2f;
        float halfH = height / 2f;
        int tintR = tint >> 16 & 0xFF;
        int tintG = tint >> 8 & 0xFF;
        int tintB = tint & 0xFF;
        for (int y = 0; y < texH; y++) {
            for (int x = 0; x < texW; x++) {
                // Maps the texel centre back to card units with the origin at the card's top-left
                // corner, so the margin band is negative. For x = 0 and margin 6 this gives 0.125
                // - 6 = -5.875.
                float sx = (x + 0.5f) / pixelSize - margin;
                float sy = (y + 0.5f) / pixelSize - margin;
                // Negative inside the card, zero on its edge and positive in the margin, measured
                // in card units.
                float dist = HelperSpotifyHudTextures.sdRoundRect(sx - halfW, sy - halfH, halfW, halfH, cornerRadius);
                // Fill coverage: 1 at 0.175 units or more inside the edge, 0 at 0.175 units or
                // more outside it, and linear across that band.
                float fade = HelperSpotifyHudTextures.edgeFade(dist, 0.35f);
                int alpha = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                // Outer shadow falls off with distance from the card edge
                if (dist < margin) {
                    // t is 1 at or inside the edge and 0 at the margin's outer limit. Halfway out,
                    // t = 0.5 and alpha = (int)(88 * 0.5^2.3) = 17.
                    float t = 1f - Math.max(0f, dist) / margin;
                    alpha = (int) (88.0 * Math.pow(t, 2.3));
                }
                if (fade > 0f) {
                    // Vertical gradient from (17, 25, 20) at the top to (8, 12, 10) at the bottom.
                    float t = HelperSpotifyHudTextures.clamp(sy / height, 0f, 1f);
                    float fillR = HelperSpotifyHudTextures.lerp(17f, 8f, t);
                    float fillG = HelperSpotifyHudTextures.lerp(25f, 12f, t);
                    float fillB = HelperSpotifyHudTextures.lerp(20f, 10f, t);
                    // Lifts the colour toward white by up to 14% at the top edge; the lift is gone
                    // by 1.9 units down.
                    float shade = HelperSpotifyHudTextures.clamp(1f - sy / 1.9f, 0f, 1f) * 0.14f;
                    fillR += (255f - fillR) * shade;
                    fillG += (255f - fillG) * shade;
                    fillB += (255f - fillB) * shade;
                    // Tint rim: the mix is 0.45 at the edge and drops to 0 at 1.25 units inside.
                    // Outside the edge dist is positive, so the value clamps to 0.45.
                    float tintMix = HelperSpotifyHudTextures.clamp(1f - (-dist) / 1.25f, 0f, 1f) * 0.45f;
                    fillR = HelperSpotifyHudTextures.lerp(fillR, tintR, tintMix);
                    fillG = HelperSpotifyHudTextures.lerp(fillG, tintG, tintMix);
                    fillB = HelperSpotifyHudTextures.lerp(fillB, tintB, tintMix);
                    // glow is the base alpha of the fill, raised at the rim by up to 35 * 0.45 =
                    // 15.75.
                    int glowAlpha = (int) Math.min(255f, glow + 35f * tintMix);
                    // r, g and b start at 0, so partial coverage darkens the fill toward black
                    // instead of toward the shadow colour.
                    r = (int) HelperSpotifyHudTextures.lerp(r, fillR, fade);
                    g = (int) HelperSpotifyHudTextures.lerp(g, fillG, fade);
                    b = (int) HelperSpotifyHudTextures.lerp(b, fillB, fade);
                    // Taking the max keeps the shadow alpha where the fill coverage is weak.
                    alpha = (int) Math.max(alpha, glowAlpha * fade);
                }
                image.method_61941(x, y, HelperSpotifyHudTextures.packArgb(alpha, r, g, b));
            }
        }
        registerTextureNative(client, CARD, image);
    }

    /**
     * The three icons share one key, so a change to either colour rebuilds all three. The badge is
     * registered through SmoothTexture, which uses linear filtering; the check and knob use the
     * plain class_1043.
     */
    void ensureIcons(class_310 client, int accentColor, int knobColor) {
        String key = accentColor + ":" + knobColor;
        if (key.equals(iconTextureKey)) {
            return;
        }
        iconTextureKey = key;
        registerTextureSmooth(client, BADGE, buildBadge(accentColor));
        registerTextureNative(client, CHECK, buildCheck(accentColor));
        registerTextureNative(client, KNOB, buildKnob(knobColor));
    }

    /**
     * A disc (radius 0.468 x 192 = 89.856) in the accent colour, with the note glyph in a fixed
     * near-black on it.
     */
    private static class_1011 buildBadge(int accentColor) {
        int size = 192;
        class_1011 image = new class_1011(size, size, true);
        float center = size / 2f;
        float radius = size * 0.468f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dx = x + 0.5f - center;
                float dy = y + 0.5f - center;
                float dist = (float) Math.sqrt(dx * dx + dy * dy);
                // The disc edge is softened over a band 1.15 texels wide.
                float fade = HelperSpotifyHudTextures.edgeFade(dist - radius, 1.15f);
                if (fade <= 0f) {
                    // Texels outside the disc stay fully transparent.
                    image.method_61941(x, y, 0);
                    continue;
                }
                // The note glyph is scaled to 0.86 of the disc radius; its coverage blends the
                // accent toward (5, 15, 9).
                float note = HelperSpotifyHudTextures.musicNoteMask(dx, dy, radius * 0.86f);
                int r = HelperSpotifyHudTextures.lerpInt(accentColor >> 16 & 0xFF, 5, note);
                int g = HelperSpotifyHudTextures.lerpInt(accentColor >> 8 & 0xFF, 15, note);
                int b = HelperSpotifyHudTextures.lerpInt(accentColor & 0xFF, 9, note);
                image.method_61941(x, y, HelperSpotifyHudTextures.packArgb((int) (255f * fade), r, g, b));
            }
        }
        return image;
    }

    // Coverage of three concentric arcs, each clipped to a half width and capped with round ends
    private static float musicNoteMask(float x, float y, float scale) {
        // Each row holds a vertical offset, a half width and a stroke thickness, all as fractions
        // of scale.
        float[][] notes = new float[][]{{-0.31f, 0.62f, 0.075f}, {0f, 0.54f, 0.068f}, {0.29f, 0.45f, 0.06f}};
        float best = 0f;
        for (float[] note : notes) {
            float offsetY = note[0] * scale;
            float headW = note[1] * scale;
            float thickness = note[2] * scale;
            // The arc's circle has radius 1.35 * scale and its centre headR below offsetY, so the
            // top of the arc passes through (0, offsetY).
            float headR = 1.35f * scale;
            float headY = offsetY + headR;
            float dist;
            // Within the half width the distance is measured to the circle. Beyond it the distance
            // is measured to the arc's clipped end point, which gives the round caps.
            if (Math.abs(x) <= headW) {
                dist = Math.abs((float) Math.sqrt(x * x + (y - headY) * (y - headY)) - headR);
            } else {
                // endY is the circle's height at x = ±headW, above the centre.
                float endY = headY - (float) Math.sqrt(headR * headR - headW * headW);
                float ex = Math.abs(x) - headW;
                float ey = y - endY;
                dist = (float) Math.sqrt(ex * ex + ey * ey);
            }
            // Taking the max of the three coverages joins the strokes; the edge band is 1 unit of
            // the caller's coordinates wide.
            best = Math.max(best, edgeFade(dist - thickness, 1f));
        }
        return best;
    }

    /**
     * A 56 x 56 disc of radius 25.76 in the accent colour, with a two-segment check stroke on it.
     */
    private static class_1011 buildCheck(int accentColor) {
        int size = 56;
        class_1011 image = new class_1011(size, size, true);
        float center = size / 2f;
        float ringRadius = size * 0.46f;
        // The check runs from (15.68, 29.12) through (24.64, 38.08) to (41.44, 19.04), with a
        // stroke half-thickness of 4.2.
        float p1x = size * 0.28f;
        float p1y = size * 0.52f;
        float p2x = size * 0.44f;
        float p2y = size * 0.68f;
        float p3x = size * 0.74f;
        float p3y = size * 0.34f;
        float thickness = size * 0.075f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float px = x + 0.5f;
                float py = y + 0.5f;
                float ring = HelperSpotifyHudTextures.edgeFade((float) Math.hypot(px - center, py - center) - ringRadius, 1f);
                if (ring <= 0f) {
                    image.method_61941(x, y, 0);
                    continue;
                }
                // The smaller of the two segment distances is the distance to the whole polyline.
                float stroke = Math.min(HelperSpotifyHudTextures.sdSegment(px, py, p1x, p1y, p2x, p2y), HelperSpotifyHudTextures.sdSegment(px, py, p2x, p2y, p3x, p3y));
                float strokeFade = HelperSpotifyHudTextures.edgeFade(stroke - thickness, 1f);
                // The stroke blends the accent toward near-white (245, 250, 246); alpha comes only
                // from the ring, so the stroke stays opaque inside the disc.
                int r = HelperSpotifyHudTextures.lerpInt(accentColor >> 16 & 0xFF, 245, strokeFade);
                int g = HelperSpotifyHudTextures.lerpInt(accentColor >> 8 & 0xFF, 250, strokeFade);
                int b = HelperSpotifyHudTextures.lerpInt(accentColor & 0xFF, 246, strokeFade);
                int alpha = (int) (255f * ring);
                image.method_61941(x, y, HelperSpotifyHudTextures.packArgb(alpha, r, g, b));
            }
        }
        return image;
    }

    /**
     * A 48 x 48 solid disc of radius 14.4 inside a soft halo that fades out at radius 23.04.
     */
    private static class_1011 buildKnob(int knobColor) {
        int size = 48;
        class_1011 image = new class_1011(size, size, true);
        float center = size / 2f;
        float radius = size * 0.3f;
        float glowRadius = size * 0.48f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dist = (float) Math.hypot(x + 0.5f - center, y + 0.5f - center);
                float fade = HelperSpotifyHudTextures.edgeFade(dist - radius, 1f);
                float glow = HelperSpotifyHudTextures.clamp(1f - dist / glowRadius, 0f, 1f);
                // The halo alpha is 90 * glow^2. At distance 18, glow = 1 - 18 / 23.04 = 0.22,
                // which gives alpha 4; the solid disc reaches 255.
                int alpha = (int) Math.max(255f * fade, 90f * glow * glow);
                image.method_61941(x, y, HelperSpotifyHudTextures.packArgb(alpha, knobColor >> 16 & 0xFF, knobColor >> 8 & 0xFF, knobColor & 0xFF));
            }
        }
        return image;
    }

    /**
     * The only key is the colour, since every other input is fixed.
     */
    void ensureFallbackCover(class_310 client, int color) {
        String key = String.valueOf(color);
        if (key.equals(fallbackCoverKey)) {
            return;
        }
        fallbackCoverKey = key;
        int size = textureSize;
        class_1011 image = new class_1011(size, size, true);
        float center = size / 2f;
        // This corner radius is also used by cropSquare, so the fallback and real covers share one
        // outline.
        float cornerRadius = 22f;
        // Bounds a filled disc: discFade is positive inside radius 45.76, which is 0.26 x 176.
        float discRadius = 45.76f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float px = x + 0.5f;
                float py = y + 0.5f;
                // With half extents equal to the centre (88), the rounded rectangle fills the
                // whole 176 texture.
                float dist = HelperSpotifyHudTextures.sdRoundRect(px - center, py - center, center, center, cornerRadius);
                float fade = HelperSpotifyHudTextures.edgeFade(dist, 1f);
                if (fade <= 0f) {
                    image.method_61941(x, y, 0);
                    continue;
                }
                // Background gradient from (26, 34, 28) at the top to (16, 22, 18) at the bottom.
                float ty = py / size;
                float r = HelperSpotifyHudTextures.lerp(26f, 16f, ty);
                float g = HelperSpotifyHudTextures.lerp(34f, 22f, ty);
                float b = HelperSpotifyHudTextures.lerp(28f, 18f, ty);
                float discDist = (float) Math.hypot(px - center, py - center);
                float discFade = HelperSpotifyHudTextures.edgeFade(discDist - discRadius, 1f);
                if (discFade > 0f) {
                    r = HelperSpotifyHudTextures.lerp(r, color >> 16 & 0xFF, discFade);
                    g = HelperSpotifyHudTextures.lerp(g, color >> 8 & 0xFF, discFade);
                    b = HelperSpotifyHudTextures.lerp(b, color & 0xFF, discFade);
                    // Here the glyph is scaled to the full disc radius (the badge uses 0.86) and
                    // blends toward (10, 18, 12).
                    float noteMask = HelperSpotifyHudTextures.musicNoteMask(px - center, py - center, discRadius);
                    r = HelperSpotifyHudTextures.lerp(r, 10f, noteMask);
                    g = HelperSpotifyHudTextures.lerp(g, 18f, noteMask);
                    b = HelperSpotifyHudTextures.lerp(b, 12f, noteMask);
                }
                image.method_61941(x, y, HelperSpotifyHudTextures.packArgb((int) (255f * fade), (int) r, (int) g, (int) b));
            }
        }
        registerTextureNative(client, COVER_FALLBACK, image);
    }

    /**
     * An update is skipped when both the track key and the byte length are unchanged, so new bytes
     * of the same length for the same track are not reloaded.
     */
    void maybeUpdateCover(class_310 client, String trackKey, byte[] data) {
        // Null data counts as length 0 and is handled like an empty array.
        int length = data == null ? 0 : data.length;
        if (trackKey.equals(coverKey) && length == coverLength) {
            return;
        }
        coverKey = trackKey;
        coverLength = length;
        // Empty data clears the ready state, so isCoverReady returns false for every key.
        if (length == 0) {
            coverReady = false;
            coverTrackKey = "";
            return;
        }
        // Try-with-resources closes the decoded source once cropping is done; the cropped buffer
        // is a new one passed on to the texture.
        try (class_1011 source = HelperSpotifyHudTextures.decodeImage(data)) {
            class_1011 cropped = HelperSpotifyHudTextures.cropSquare(source);
            registerTextureNative(client, COVER, cropped);
            coverTrackKey = trackKey;
            coverReady = true;
        } catch (IOException | RuntimeException e) {
            coverReady = false;
            coverTrackKey = "";
        }
    }

    /**
     * Tries class_1011.method_49277 first; if it throws for any reason, the bytes are decoded
     * again through ImageIO.
     */
    private static class_1011 decodeImage(byte[] data) throws IOException {
        try {
            return class_1011.method_49277(data);
        } catch (IOException | RuntimeException e) {
            BufferedImage buffered = ImageIO.read(new ByteArrayInputStream(data));
            // ImageIO.read returns null when no installed reader accepts the bytes.
            if (buffered == null) {
                throw new IOException("Unsupported image data");
            }
            class_1011 image = new class_1011(buffered.getWidth(), buffered.getHeight(), true);
            for (int y = 0; y < buffered.getHeight(); y++) {
                for (int x = 0; x < buffered.getWidth(); x++) {
                    // getRGB yields ARGB; the OR forces full alpha on every pixel.
                    image.method_61941(x, y, buffered.getRGB(x, y) | 0xFF000000);
                }
            }
            return image;
        }
    }

    /**
     * Trims near-black borders, takes a square centred on what remains, and resamples it
     * bilinearly into a 176 rounded square whose rim is slightly darkened.
     */
    private static class_1011 cropSquare(class_1011 src) {
        int w = src.method_4307();
        int h = src.method_4323();
        int top = 0;
        int bottom = h - 1;
        int left = 0;
        int right = w - 1;
        // No more than a quarter of each dimension is trimmed per side; for h = 640, at most 160
        // rows from the top and 160 from the bottom.
        int maxRows = h / 4;
        int maxCols = w / 4;
        // Trim dark borders, at most a quarter of each dimension per side
        while (top < maxRows && HelperSpotifyHudTextures.isRowDark(src, top, w)) {
            ++top;
        }
        // h - 1 - bottom is the number of rows already trimmed from the bottom.
        while (h - 1 - bottom < maxRows && HelperSpotifyHudTextures.isRowDark(src, bottom, w)) {
            --bottom;
        }
        while (left < maxCols && HelperSpotifyHudTextures.isColumnDark(src, left, h)) {
            ++left;
        }
        while (w - 1 - right < maxCols && HelperSpotifyHudTextures.isColumnDark(src, right, h)) {
            --right;
        }
        // Each cropped size is at least 8 pixels.
        int cropW = Math.max(8, right - left + 1);
        int cropH = Math.max(8, bottom - top + 1);
        // The square takes the shorter side and is centred on the longer one; a 640 x 480 crop
        // gives side 480 and offX = left + 80.
        int side = Math.min(cropW, cropH);
        float offX = left + (cropW - side) / 2f;
        float offY = top + (cropH - side) / 2f;
        class_1011 out = new class_1011(textureSize, textureSize, true);
        float center = 88f;
        float cornerRadius = 22f;
        for (int y = 0; y < textureSize; y++) {
            for (int x = 0; x < textureSize; x++) {
                float dist = HelperSpotifyHudTextures.sdRoundRect(x + 0.5f - center, y + 0.5f - center, center, center, cornerRadius);
                float fade = HelperSpotifyHudTextures.edgeFade(dist, 1f);
                if (fade <= 0f) {
                    out.method_61941(x, y, 0);
                    continue;
                }
                // Maps the output texel centre into the source square in pixel-centre terms, which
                // is the convention sampleBilinear expects.
                float sx = offX + (x + 0.5f) / textureSize * side;
                float sy = offY + (y + 0.5f) / textureSize * side;
                int sample = HelperSpotifyHudTextures.sampleBilinear(src, sx, sy, w, h);
                // Darkens by up to 25% at the outline, fading to no change 3.52 texels inside.
                float shade = HelperSpotifyHudTextures.clamp(1f - (-dist) / 3.52f, 0f, 1f) * 0.25f;
                int r = (int) ((sample >> 16 & 0xFF) * (1f - shade));
                int g = (int) ((sample >> 8 & 0xFF) * (1f - shade));
                int b = (int) ((sample & 0xFF) * (1f - shade));
                out.method_61941(x, y, HelperSpotifyHudTextures.packArgb((int) (255f * fade), r, g, b));
            }
        }
        return out;
    }

    // True when a sampled row contains only near-black pixels
    private static boolean isRowDark(class_1011 image, int y, int width) {
        // Checks about 24 evenly spaced pixels instead of the whole row; for width 640 the step is
        // 26, which gives 25 samples. The step is at least 1 for narrow images.
        int step = Math.max(1, width / 24);
        for (int x = 0; x < width; x += step) {
            if (HelperSpotifyHudTextures.maxChannel(image.method_61940(x, y)) > 16) {
                return false;
            }
        }
        return true;
    }

    // True when a sampled column contains only near-black pixels
    private static boolean isColumnDark(class_1011 image, int x, int height) {
        int step = Math.max(1, height / 24);
        for (int y = 0; y < height; y += step) {
            // Any channel above 16 means the line is not dark.
            if (HelperSpotifyHudTextures.maxChannel(image.method_61940(x, y)) > 16) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the largest of the red, green and blue bytes; alpha is ignored.
     */
    private static int maxChannel(int argb) {
        int r = argb >> 16 & 0xFF;
        int g = argb >> 8 & 0xFF;
        int b = argb & 0xFF;
        return Math.max(r, Math.max(g, b));
    }

    private static int sampleBilinear(class_1011 image, float fx, float fy, int w, int h) {
        // Subtracts 0.5 to move to the pixel-centre convention, then clamps below w - 1 so x0
        // stays inside the image.
        float sx = HelperSpotifyHudTextures.clamp(fx - 0.5f, 0f, w - 1.001f);
        float sy = HelperSpotifyHudTextures.clamp(fy - 0.5f, 0f, h - 1.001f);
        int x0 = (int) sx;
        int y0 = (int) sy;
        // At the last column or row, x1 or y1 repeats x0 or y0.
        int x1 = Math.min(x0 + 1, w - 1);
        int y1 = Math.min(y0 + 1, h - 1);
        float tx = sx - x0;
        float ty = sy - y0;
        int c00 = image.method_61940(x0, y0);
        int c10 = image.method_61940(x1, y0);
        int c01 = image.method_61940(x0, y1);
        int c11 = image.method_61940(x1, y1);
        // Interpolates along x on both rows, then along y. The result is always opaque because
        // source alpha is not used.
        int r = HelperSpotifyHudTextures.lerpInt(HelperSpotifyHudTextures.lerpInt(c00 >> 16 & 0xFF, c10 >> 16 & 0xFF, tx), HelperSpotifyHudTextures.lerpInt(c01 >> 16 & 0xFF, c11 >> 16 & 0xFF, tx), ty);
        int g = HelperSpotifyHudTextures.lerpInt(HelperSpotifyHudTextures.lerpInt(c00 >> 8 & 0xFF, c10 >> 8 & 0xFF, tx), HelperSpotifyHudTextures.lerpInt(c01 >> 8 & 0xFF, c11 >> 8 & 0xFF, tx), ty);
        int b = HelperSpotifyHudTextures.lerpInt(HelperSpotifyHudTextures.lerpInt(c00 & 0xFF, c10 & 0xFF, tx), HelperSpotifyHudTextures.lerpInt(c01 & 0xFF, c11 & 0xFF, tx), ty);
        return HelperSpotifyHudTextures.packArgb(255, r, g, b);
    }

    /**
     * All three register helpers pass the texture to method_4616, on the object that method_1531
     * returns, under the given id.
     */
    private static void registerTexture(class_310 client, class_2960 id, class_1043 texture) {
        client.method_1531().method_4616(id, texture);
    }

    private static void registerTextureNative(class_310 client, class_2960 id, class_1011 image) {
        // The supplier's label is built from the id.
        HelperSpotifyHudTextures.registerTexture(client, id, new class_1043(() -> "Zyron Spotify HUD " + id, image));
    }

    private static void registerTextureSmooth(class_310 client, class_2960 id, class_1011 image) {
        HelperSpotifyHudTextures.registerTexture(client, id, new SmoothTexture(() -> "Zyron Spotify HUD smooth " + id, image));
    }

    // Signed distance from a point to a rounded rectangle centred at the origin
    private static float sdRoundRect(float px, float py, float halfW, float halfH, float radius) {
        // Folds the point into the first quadrant and shrinks the box by the radius. At the corner
        // point (88, 88) with half size 88 and radius 22, qx = qy = 22, so the distance is
        // hypot(22, 22) - 22 = 9.11, which is outside the rounded corner.
        float qx = Math.abs(px) - halfW + radius;
        float qy = Math.abs(py) - halfH + radius;
        float len = (float) Math.hypot(Math.max(qx, 0f), Math.max(qy, 0f));
        return Math.min(Math.max(qx, qy), 0f) + len - radius;
    }

    // Distance from a point to the segment (ax, ay)-(bx, by)
    private static float sdSegment(float px, float py, float ax, float ay, float bx, float by) {
        float dx = bx - ax;
        float dy = by - ay;
        // t is the point's projection onto the segment, clamped to 0..1 so that points past either
        // end measure to that endpoint.
        float t = HelperSpotifyHudTextures.clamp(((px - ax) * dx + (py - ay) * dy) / (dx * dx + dy * dy), 0f, 1f);
        return (float) Math.hypot(px - (ax + t * dx), py - (ay + t * dy));
    }

    /**
     * Turns a signed distance into coverage: 1 at -width/2 or below, 0.5 at 0, and 0 at width/2 or
     * above.
     */
    private static float edgeFade(float distance, float width) {
        return HelperSpotifyHudTextures.clamp(0.5f - distance / width, 0f, 1f);
    }

    /**
     * Clamps into [min, max].
     */
    private static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    private static int lerpInt(int from, int to, float t) {
        // The cast truncates toward zero.
        return (int) (from + (to - from) * t);
    }

    /**
     * Clamping each channel to 0..255 keeps values that overshoot from bleeding into the
     * neighbouring byte; for example, alpha 300 becomes 255.
     */
    private static int packArgb(int alpha, int r, int g, int b) {
        alpha = Math.max(0, Math.min(255, alpha));
        r = Math.max(0, Math.min(255, r));
        g = Math.max(0, Math.min(255, g));
        b = Math.max(0, Math.min(255, b));
        return alpha << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Same as class_1043, except that after construction field_63613 is replaced with the sampler
     * from RenderSystem's cache for FilterMode.LINEAR.
     */
    @Environment(value=EnvType.CLIENT)
    private static final class SmoothTexture
    extends class_1043 {
        private SmoothTexture(Supplier<String> name, class_1011 image) {
            super(name, image);
            this.field_63613 = RenderSystem.getSamplerCache().method_75297(FilterMode.LINEAR);
        }
    }
}
