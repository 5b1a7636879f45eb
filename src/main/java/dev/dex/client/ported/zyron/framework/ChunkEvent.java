/*
 * Event wrapping one class_2818 value, which is set at construction and exposed read-only through
 * chunk().
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2818;

@Environment(value=EnvType.CLIENT)
public final class ChunkEvent {
    private final class_2818 chunk;

    public ChunkEvent(class_2818 chunk) {
        this.chunk = chunk;
    }

    public class_2818 chunk() {
        return this.chunk;
    }
}
