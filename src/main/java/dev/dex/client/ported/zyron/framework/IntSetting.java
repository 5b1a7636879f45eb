package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class IntSetting extends Setting<Integer> {
    public final int min;
    public final int max;
    public final int sliderMin;
    public final int sliderMax;

    private IntSetting(Builder builder) {
        super(builder.name, builder.description, builder.defaultValue, builder.visible, builder.onChanged);
        this.min = builder.min;
        this.max = builder.max;
        this.sliderMin = builder.sliderMin;
        this.sliderMax = builder.sliderMax;
    }

    /**
     * Out-of-range input is clamped to min..max rather than rejected; set itself does not clamp.
     */
    @Override
    protected Integer parseValue(String input) {
        return Math.clamp(Integer.parseInt(input.trim()), this.min, this.max);
    }

    @Environment(EnvType.CLIENT)
    public static final class Builder extends SettingBuilder<Builder, IntSetting, Integer> {
        private int min = Integer.MIN_VALUE;
        private int max = Integer.MAX_VALUE;
        private int sliderMin = 0;
        private int sliderMax = 10;

        public Builder() {
            this.defaultValue = 0;
        }

        public Builder defaultValue(int value) {
            this.defaultValue = value;
            return this;
        }

        public Builder min(int value) {
            this.min = value;
            return this;
        }

        public Builder max(int value) {
            this.max = value;
            return this;
        }

        public Builder range(int min, int max) {
            this.min = min;
            this.max = max;
            return this;
        }

        public Builder sliderRange(int min, int max) {
            this.sliderMin = min;
            this.sliderMax = max;
            return this;
        }

        @Override
        public IntSetting build() {
            return new IntSetting(this);
        }
    }
}
