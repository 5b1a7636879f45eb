package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.modules.codeengine.CodeModule;
import dev.dex.client.modules.codeengine.CodeRender;
import dev.dex.client.world.NearbyScanner;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

/** Block ESPs on the code-engine renderer: each outlines its blocks in loaded chunks through walls. */
public final class CodeEngineScanners {
    private CodeEngineScanners() {}

    /** The block's registry path, e.g. "red_bed". */
    static String id(class_2680 state) { return class_7923.field_41175.method_10221(state.method_26204()).method_12832(); }

    abstract static class BlockEsp extends CodeModule {
        private final NumberSetting radius = add(new NumberSetting("Radius", 32.0, 8.0, 64.0, 1.0));
        private final NumberSetting alpha = add(new NumberSetting("Alpha", 0.7, 0.1, 1.0, 0.05));
        private final NumberSetting width = add(new NumberSetting("LineWidth", 1.5, 0.5, 4.0, 0.1));
        private final ColorSetting color;
        private final NearbyScanner scanner = new NearbyScanner();

        BlockEsp(String name, String description, int color) {
            super(name, description, Category.Render);
            this.color = add(new ColorSetting("Color", color));
        }

        abstract boolean match(class_2680 state);

        @Override public void reset() { scanner.reset(); }

        @Override public void tick() {
            if (!ready()) return;
            scanner.tick(mc, radius.getValueInt(), this::match);
            activity = scanner.status();
        }

        @Override public void worldRender(float delta) {
            int tint = (int) (alpha.getValue() * 255) << 24 | (color.getValue() & 0x00FFFFFF);
            for (class_2338 p : scanner.result()) {
                if (!mc.field_1687.method_8393(p.method_10263() >> 4, p.method_10260() >> 4) || !match(mc.field_1687.method_8320(p))) continue;
                CodeRender.outlineBox(new class_238(p), tint, width.getValueFloat(), true);
            }
        }
    }

    public static final class BedEsp extends BlockEsp {
        public BedEsp() { super("Bed ESP", "Highlights beds in loaded chunks through walls.", 0xC0FF4D4D); }
        @Override boolean match(class_2680 state) { return id(state).endsWith("_bed"); }
    }

    public static final class PortalEsp extends BlockEsp {
        public PortalEsp() { super("Portal ESP", "Highlights nether portals, end portals and end gateways in loaded chunks through walls.", 0xC0B04DFF); }
        @Override boolean match(class_2680 state) {
            String id = id(state);
            return id.equals("nether_portal") || id.equals("end_portal") || id.equals("end_gateway");
        }
    }

    public static final class CauldronEsp extends BlockEsp {
        public CauldronEsp() { super("Cauldron ESP", "Highlights empty and filled cauldrons in loaded chunks through walls.", 0xC04DA6FF); }
        @Override boolean match(class_2680 state) {
            String id = id(state);
            return id.equals("cauldron") || id.endsWith("_cauldron");
        }
    }
}
