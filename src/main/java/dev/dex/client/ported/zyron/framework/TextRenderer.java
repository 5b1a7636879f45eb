/*
 * Defines a text drawing interface with one shared implementation, reached through INSTANCE or
 * get(). It measures with class_310.method_1551().field_1772 and draws on the context that
 * DrawContextManager holds. beginBig and end do nothing here. The shadow flag is only passed to
 * the draw call and does not change the measured width.
 */
package dev.dex.client.ported.zyron.framework;

import dev.dex.client.ported.zyron.render.DrawContextManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public interface TextRenderer {
    TextRenderer INSTANCE = new TextRenderer() {
        @Override
        public void beginBig() {
        }

        @Override
        public double getWidth(String string) {
            return getWidth(string, false);
        }

        @Override
        public double getWidth(String string, boolean shadow) {
            return class_310.method_1551().field_1772.method_1727(string);
        }

        @Override
        public double getHeight(boolean shadow) {
            // Height is a fixed 9.0 whatever the shadow flag.
            return 9.0;
        }

        @Override
        public double render(String string, double x, double y, Color color) {
            return render(string, x, y, color, false);
        }

        @Override
        public double render(String string, double x, double y, Color color, boolean shadow) {
            class_332 context = DrawContextManager.drawContext();
            // With no current context nothing is drawn, but the returned x still moves on by the
            // width, so chained render calls keep their layout. Coordinates are rounded, so 10.5
            // becomes 11.
            if (context != null) {
                context.method_51433(class_310.method_1551().field_1772, string, (int) Math.round(x), (int) Math.round(y), color.getPacked(), shadow);
            }
            return x + getWidth(string, shadow);
        }

        @Override
        public void end() {
        }
    };

    static TextRenderer get() {
        return INSTANCE;
    }

    void beginBig();

    double getWidth(String string);

    double getWidth(String string, boolean shadow);

    double getHeight(boolean shadow);

    double render(String string, double x, double y, Color color);

    double render(String string, double x, double y, Color color, boolean shadow);

    void end();
}
