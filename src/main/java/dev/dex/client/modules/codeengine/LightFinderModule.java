/*
 * A render module that rescans nearby blocks each tick with a light-source predicate, then in
 * world rendering draws stacked translucent boxes and an outline around each stored position,
 * coloured by block type and pulsing over time. The HUD count and the glow both read the scanner's
 * last result, so nothing shows until tick has run.
 */
package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;
import dev.dex.client.world.NearbyScanner;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_332;

/** Draws a pulsing coloured glow around light sources found by a nearby scan, with an optional count on the HUD. */
public final class LightFinderModule extends CodeModule {
    private final NumberSetting radius = add(new NumberSetting("Radius", 24.0, 8.0, 64.0, 1.0));
    private final NumberSetting pulse = add(new NumberSetting("PulseSpeed", 1.0, 0.0, 3.0, 0.1));
    private final NumberSetting intensity = add(new NumberSetting("BloomIntensity", 1.0, 0.0, 5.0, 0.05));
    private final NumberSetting spread = add(new NumberSetting("BloomSpread", 4.0, 1.0, 10.0, 1.0));
    private final BooleanSetting hud = add(new BooleanSetting("CountHUD", true));
    private final NearbyScanner scanner = new NearbyScanner();

    public LightFinderModule() { super("Light Finder", "Coloured, pulsing glow around loaded light sources.", Category.Render); }

    @Override
    public void tick() {
        if (!ready()) return;
        scanner.tick(mc, radius.getValueInt(), LightFinderModule::light);
        activity = scanner.status();
    }

    /**
     * Matches any state with luminance above zero, plus two specific blocks checked by identity.
     */
    public static boolean light(class_2680 state) {
        return state.method_26213() > 0
            || state.method_27852(class_2246.field_27159)
            || state.method_27852(class_2246.field_27160);
    }

    @Override public void reset() { scanner.reset(); }

    @Override
    public void worldRender(float delta) {
        // With pulse at 0 the factor stays 1; otherwise it swings between 0.85 and 1.15 with a
        // period of 1.2 / pulse seconds, e.g. 1.2 s at pulse 1.
        double strength = intensity.getValue() * (pulse.getValue() == 0 ? 1 : 1 + 0.15 * Math.sin(System.nanoTime() / 1_000_000_000.0 * pulse.getValue() * Math.PI * 5.0 / 3.0));
        if (strength <= 0.0) return;
        for (class_2338 pos : scanner.result()) {
            // Scan results can be stale, so positions in unloaded chunks or no longer holding a
            // light are skipped.
            if (!mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4) || !light(mc.field_1687.method_8320(pos))) continue;
            class_2680 state = mc.field_1687.method_8320(pos);
            int rgb = state.method_27852(class_2246.field_10327) ? 0x33ddff : (state.method_27852(class_2246.field_22092) || state.method_27852(class_2246.field_22110)) ? 0x55ddff : (state.method_27852(class_2246.field_27159) || state.method_27852(class_2246.field_27160)) ? 0xc060ff : 0xffda55;
            for (int i = 1; i <= spread.getValueInt(); i++) {
                // Each outer layer grows by 0.035 and fades: at strength 1, layer 1 gets alpha 17
                // and layer 4 gets 7, capped at 90.
                int alpha = (int) Math.min(90, strength * 35 / (i + 1));
                CodeRender.fillBox(new class_238(pos).method_1014(i * 0.035), (alpha << 24) | rgb, true);
            }
            // Outline alpha is strength times 180, capped at 255, so strength 1 gives 180.
            CodeRender.outlineBox(new class_238(pos), ((int) Math.min(255, strength * 180)) << 24 | rgb, 1.5F, true);
        }
    }

    @Override public void render(class_332 context) {
        if (ready() && hud.getValue()) context.method_51433(mc.field_1772, "Lights: " + scanner.result().size(), 8, 110, 0xffffda55, true);
    }
}
