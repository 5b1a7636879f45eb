/*
 * A static holder shared by the HUD render path: begin() stores the context, drawing code reads it
 * through drawContext(), and end() clears it so no context outlives its frame.
 */
package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Holds the HUD's draw context while the HUD render event is posted; null outside begin/end.
 */
@Environment(EnvType.CLIENT)
public final class DrawContextManager {
    private static class_332 drawContext;

    private DrawContextManager() {
    }

    public static void begin(class_332 context) {
        drawContext = context;
    }

    public static void end() {
        drawContext = null;
    }

    public static class_332 drawContext() {
        return drawContext;
    }
}
