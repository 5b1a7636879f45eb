/*
 * Mutable RGBA colour whose constructors clamp each channel to 0-255, so Color(300, -5, 10) holds
 * 255, 0, 10 with alpha 255.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public class Color {
	public static final Color CLEAR = new Color(0, 0, 0, 0);
	public int r;
	public int g;
	public int b;
	public int a;

	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	public Color(int r, int g, int b, int a) {
		this.r = Color.clampChannel(r);
		this.g = Color.clampChannel(g);
		this.b = Color.clampChannel(b);
		this.a = Color.clampChannel(a);
	}

	public int getPacked() {
		// Packs the channels as 0xAARRGGBB; with alpha 255 the top bit is set, so the resulting
		// int is negative.
		return this.a << 24 | this.r << 16 | this.g << 8 | this.b;
	}

	private static int clampChannel(int value) {
		return Math.max(0, Math.min(255, value));
	}
}
