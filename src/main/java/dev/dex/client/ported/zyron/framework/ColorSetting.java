/*
 * Setting for a single colour that defaults to opaque white and parses hex text with or without a
 * '#'.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class ColorSetting
extends Setting<BlockColor> {
	private ColorSetting(Builder builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
	}

	@Override
	protected BlockColor parseValue(String input) {
		String value = input.trim().replace("#", "");
		long color = Long.parseLong(value, 16);
		// Follows the same six-or-eight digit rule as the colour map parser, but bad text is not
		// caught here: NumberFormatException from parseLong reaches the caller. For example,
		// 'ff0000' gives 255,0,0 with alpha 255, and '00ff0080' gives 0,255,0 with alpha 128.
		return value.length() <= 6 ? new BlockColor((int)(color >> 16) & 0xFF, (int)(color >> 8) & 0xFF, (int)color & 0xFF) : new BlockColor((int)(color >> 24) & 0xFF, (int)(color >> 16) & 0xFF, (int)(color >> 8) & 0xFF, (int)color & 0xFF);
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, ColorSetting, BlockColor> {
		public Builder() {
			this.defaultValue = new BlockColor(255, 255, 255);
		}

		@Override
		public Builder defaultValue(BlockColor value) {
			this.defaultValue = value;
			return this;
		}

		@Override
		public ColorSetting build() {
			return new ColorSetting(this);
		}
	}
}
