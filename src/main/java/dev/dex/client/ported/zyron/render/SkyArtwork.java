package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * An artwork choice: the texture drawn as one picture in the sky.
 */
@Environment(EnvType.CLIENT)
public record SkyArtwork(class_2960 texture) {
}
