// Stand-in for Minecraft's blaze3d DepthTestFunction (see README: stubs/).
package com.mojang.blaze3d.platform;

public enum DepthTestFunction { NO_DEPTH_TEST, LEQUAL_DEPTH_TEST }
