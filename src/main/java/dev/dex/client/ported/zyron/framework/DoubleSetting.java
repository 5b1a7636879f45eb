/*
 * Numeric setting with two separate ranges: min and max clamp the parsed text, while sliderMin and
 * sliderMax are only stored and exposed as fields.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class DoubleSetting
extends Setting<Double> {
	public final double min;
	public final double max;
	public final double sliderMin;
	public final double sliderMax;
	public final int decimalPlaces;

	private DoubleSetting(Builder builder) {
		super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
		this.min = builder.min;
		this.max = builder.max;
		this.sliderMin = builder.sliderMin;
		this.sliderMax = builder.sliderMax;
		// The number of decimal places is fixed at 2; the builder has no way to change it.
		this.decimalPlaces = 2;
	}

	@Override
	protected Double parseValue(String input) {
		double value = Double.parseDouble(input.trim());
		// Double.parseDouble accepts 'NaN' and 'Infinity', so this explicit check is needed to
		// reject them.
		if (!Double.isFinite(value)) {
			throw new IllegalArgumentException("Use a finite number");
		}
		// Out-of-range values are clamped, not rejected: with range(0, 5), '7.5' gives 5.0 and
		// '-1' gives 0.0.
		return Math.max(this.min, Math.min(this.max, value));
	}

	@Environment(value=EnvType.CLIENT)
	public static final class Builder
	extends SettingBuilder<Builder, DoubleSetting, Double> {
		/**
		 * If min and max are never set, the clamp covers every finite double, so parsed values
		 * pass through unchanged.
		 */
		private double min = -Double.MAX_VALUE;
		private double max = Double.MAX_VALUE;
		private double sliderMin = 0.0;
		private double sliderMax = 10.0;

		public Builder() {
			this.defaultValue = 0.0;
		}

		/**
		 * The default is stored as given and is not clamped to min and max.
		 */
		public Builder defaultValue(double value) {
			this.defaultValue = value;
			return this;
		}

		public Builder min(double value) {
			this.min = value;
			return this;
		}

		public Builder max(double value) {
			this.max = value;
			return this;
		}

		public Builder range(double min, double max) {
			this.min = min;
			this.max = max;
			return this;
		}

		public Builder sliderMax(double value) {
			this.sliderMax = value;
			return this;
		}

		public Builder sliderRange(double min, double max) {
			this.sliderMin = min;
			this.sliderMax = max;
			return this;
		}

		@Override
		public DoubleSetting build() {
			return new DoubleSetting(this);
		}
	}
}
