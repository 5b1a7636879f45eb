package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

public final class GlintCustomiserModule extends CodeModule {
    public static GlintCustomiserModule instance;

    private final ColorSetting color = add(new ColorSetting("Color", 0xFF6C8CFF));
    private final NumberSetting intensity = add(new NumberSetting("Intensity", 3.0, 0.1, 10.0, 0.1));
    public final NumberSetting speed = add(new NumberSetting("Speed", 1.0, 0.0, 5.0, 0.1));
    private final BooleanSetting pulse = add(new BooleanSetting("PulseGlow", false));
    private int ticks;
    private int lastColor;
    private double lastIntensity = -1.0;

    public GlintCustomiserModule() {
        super("GlintCustomiser", "Recolours enchanted glint with adjustable intensity, speed and pulse.", Category.Render);
        instance = this;
    }

    @Override
    public void reset() {
        ticks = 0;
        lastIntensity = -1.0;
        if (enabled()) {
            update();
        } else {
            GlintTextures.restore();
        }
    }

    @Override
    public void tick() {
        if (ticks++ % 4 == 0) {
            update();
        }
    }

    private void update() {
        double strength = intensity.getValue() * (pulse.getValue()
                ? 0.8 + 0.2 * Math.sin(System.nanoTime() / 1_000_000_000.0 * 3.0) : 1.0);
        // Re-tint only when the colour or strength has changed.
        if (lastColor != color.getValue() || Math.abs(lastIntensity - strength) > 0.005) {
            GlintTextures.tint(color.getValue(), strength);
            lastColor = color.getValue();
            lastIntensity = strength;
        }
    }

    public void reload() {
        lastIntensity = -1.0;
        if (enabled()) {
            update();
        }
    }
}
