// Stand-in for Minecraft's blaze3d sampler cache (see README: stubs/): one sampler per filter mode.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

import java.util.EnumMap;
import java.util.Map;

public final class SamplerCache {
    private final Map<FilterMode, GpuSampler> samplers = new EnumMap<>(FilterMode.class);

    public GpuSampler method_75297(FilterMode filter) { return samplers.computeIfAbsent(filter, GpuSampler::new); }
}
