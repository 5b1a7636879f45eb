/*
 * Boolean setting that defaults to false and whose text parser accepts only 'true' or 'false', in
 * any letter case.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class BooleanSetting
extends Setting<Boolean> {
	private BooleanSetting(Builder builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
	}

	@Override
	protected Boolean parseValue(String input) {
		// This check is needed because Boolean.parseBoolean turns any other text, such as 'yes',
		// into false instead of failing.
		if (!input.equalsIgnoreCase("true") && !input.equalsIgnoreCase("false")) {
			throw new IllegalArgumentException("Use true or false");
		}
		return Boolean.parseBoolean(input);
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, BooleanSetting, Boolean> {
		public Builder() {
			this.defaultValue = false;
		}

		@Override
		public BooleanSetting build() {
			return new BooleanSetting(this);
		}
	}
}
