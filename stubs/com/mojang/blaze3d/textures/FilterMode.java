// Stand-in for Minecraft's blaze3d FilterMode (see README: stubs/).
package com.mojang.blaze3d.textures;

public enum FilterMode { NEAREST, LINEAR }
