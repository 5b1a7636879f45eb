// Stand-in for Minecraft's blaze3d RenderSystem (see README: stubs/).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final SamplerCache SAMPLERS = new SamplerCache();

    public static SamplerCache getSamplerCache() { return SAMPLERS; }

    private RenderSystem() {}
}
