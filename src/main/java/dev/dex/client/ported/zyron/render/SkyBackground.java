package dev.dex.client.ported.zyron.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * A sky background choice: the texture drawn across the sky.
 */
@Environment(EnvType.CLIENT)
public record SkyBackground(class_2960 texture) {
}
