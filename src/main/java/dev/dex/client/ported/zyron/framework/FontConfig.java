/*
 * Eagerly created single instance holding one boolean setting named 'custom-font', which starts
 * false; get() always returns that same instance.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class FontConfig {
	private static final FontConfig instance = new FontConfig();

	public final Setting<Boolean> customFont;

	private FontConfig() {
		this.customFont = new BooleanSetting.Builder().name("custom-font").defaultValue(false).build();
	}

	public static FontConfig get() {
		return instance;
	}
}
