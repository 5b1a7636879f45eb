// Stand-in for Minecraft's blaze3d GpuSampler (see README: stubs/): remembers its filter only.
package com.mojang.blaze3d.textures;

public record GpuSampler(FilterMode filter) {}
