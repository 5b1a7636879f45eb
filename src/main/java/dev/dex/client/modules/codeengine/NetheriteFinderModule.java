package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;
import dev.dex.client.world.NearbyScanner;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public final class NetheriteFinderModule extends CodeModule {
    private final NumberSetting radius = add(new NumberSetting("Radius", 32.0, 8.0, 64.0, 1.0));
    private final NumberSetting alpha = add(new NumberSetting("Alpha", 0.7, 0.1, 1.0, 0.05));
    private final NumberSetting width = add(new NumberSetting("LineWidth", 1.5, 0.5, 4.0, 0.1));
    private final ColorSetting color = add(new ColorSetting("Color", 0xC0FF9E33));
    private final NearbyScanner scanner = new NearbyScanner();

    public NetheriteFinderModule() {
        super("NetheriteFinder", "Highlights ancient debris in loaded chunks through walls.", Category.World);
    }

    @Override public void reset() { scanner.reset(); }

    @Override public void tick() {
        if (!ready()) return;
        scanner.tick(mc, radius.getValueInt(), state -> state.method_27852(class_2246.field_22109));
        activity = scanner.status();
    }

    @Override public void worldRender(float delta) {
        int alphaValue = (int)(alpha.getValue() * 255) << 24;
        int tint = alphaValue | (color.getValue() & 0x00FFFFFF);
        for (class_2338 p : scanner.result()) {
            if (!mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4)) continue;
            if (!mc.field_1687.method_8320(p).method_27852(class_2246.field_22109)) continue;
            CodeRender.outlineBox(new class_238(p), tint, width.getValueFloat(), true);
        }
    }
}
