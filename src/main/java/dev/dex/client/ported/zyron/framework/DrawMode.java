/*
 * Enumerates the three drawing choices: Lines, Sides and Both.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public enum DrawMode {
	Lines,
	Sides,
	Both;

}
