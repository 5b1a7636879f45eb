/*
 * Color subtype with no added state; both constructors forward to Color, which clamps each channel
 * and sets alpha to 255 when none is given.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public class BlockColor
extends Color {
	public BlockColor(int r, int g, int b) {
		super(r, g, b);
	}

	public BlockColor(int r, int g, int b, int a) {
		super(r, g, b, a);
	}
}
