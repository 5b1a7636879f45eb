/*
 * Gives callers one wrapper for drawing coloured text into a draw context, so the same shadow
 * setting is passed everywhere.
 */
package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class StyledTextUtil {
    private StyledTextUtil() {
    }

    /**
     * Draws without shadow; formatting codes in the text are left to the text renderer.
     */
    public static void draw(class_332 context, class_327 textRenderer, String text, int x, int y, int color) {
        context.method_51433(textRenderer, text, x, y, color, false);
    }
}
