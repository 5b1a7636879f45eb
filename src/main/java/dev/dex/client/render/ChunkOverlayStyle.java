/*
 * Builds a chunk marker's box from the player's current height, so markers follow the player each
 * time box() is called.
 */
package dev.dex.client.render;

import net.minecraft.class_1923;
import net.minecraft.class_238;
import net.minecraft.class_310;

/** The one look of chunk markers: a thin plate over the whole chunk just above the player's feet. */
public final class ChunkOverlayStyle {
    public static class_238 box(class_1923 chunk) {
        double y = class_310.method_1551().field_1724.method_23318() + .02;
        // A chunk at 0, 0 with the feet at y 64 gives a box from 0 to 16 across and from 64.02 to
        // 64.10 high.
        return new class_238(chunk.method_8326(), y, chunk.method_8328(), chunk.method_8326() + 16, y + .08, chunk.method_8328() + 16);
    }

    private ChunkOverlayStyle() {}
}
