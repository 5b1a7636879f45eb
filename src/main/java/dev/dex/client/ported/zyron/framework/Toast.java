/*
 * A timed notification built with ToastBuilder, which needs a title and can also take text, an
 * icon, a duration and the alternate layout. method_61989 records the first time it receives. Once
 * duration has passed since that time, it changes visibility from field_2210 to field_2209, and
 * method_61988 reports that field. method_1986 draws one of two layouts made of fixed rectangles,
 * colours and text positions, chosen by advancementStyle.
 */
package dev.dex.client.ported.zyron.framework;

import dev.dex.client.ported.zyron.render.StyledTextUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

@Environment(EnvType.CLIENT)
public final class Toast implements class_368 {
    private final String title;
    private final String text;
    private final class_1792 icon;
    private final long duration;
    private final boolean advancementStyle;

    /**
     * -1 means no update has arrived yet; the first method_61989 call replaces it with that call's
     * time.
     */
    private long startTime = -1;
    private class_368.class_369 visibility = class_368.class_369.field_2210;

    private Toast(ToastBuilder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.icon = builder.icon;
        this.duration = builder.duration;
        this.advancementStyle = builder.advancementStyle;
    }

    @Override
    public class_368.class_369 method_61988() {
        return visibility;
    }

    @Override
    public void method_61989(class_374 manager, long time) {
        if (startTime < 0) {
            startTime = time;
        }
        // The duration counts from the first update: a first time of 1000 and a duration of 5000
        // change visibility at time 6000. A duration of 0 or less changes it on the first call.
        if (time - startTime >= duration) {
            visibility = class_368.class_369.field_2209;
        }
    }

    @Override
    public void method_1986(class_332 context, class_327 textRenderer, long startTime) {
        if (advancementStyle) {
            renderAdvancementStyle(context, textRenderer);
            return;
        }

        context.method_25294(0, 0, this.method_29049(), this.method_29050(), 0xE61B1B23);
        context.method_25294(0, 0, 3, this.method_29050(), 0xFF236BFF);

        // Text starts at x 9 without an icon and at x 30 with one, leaving room for the item drawn
        // at (8, 8); the title sits at y 8 and the text at y 20.
        int textOffset = icon == null ? 9 : 30;
        if (icon != null) {
            // A new class_1799 wraps the icon on every render call.
            context.method_51427(new class_1799(icon), 8, 8);
        }

        context.method_25303(textRenderer, title, textOffset, 8, -1);
        context.method_25303(textRenderer, text, textOffset, 20, 0xFFB9C0CF);
    }

    private void renderAdvancementStyle(class_332 context, class_327 textRenderer) {
        int width = this.method_29049();
        int height = this.method_29050();

        context.method_25294(0, 0, width, height, 0xFF626262);
        context.method_25294(3, 3, width - 3, height - 3, 0xFF1E1E1E);
        context.method_25294(4, 4, width - 4, 5, 0xFF2C2C2C);
        context.method_25294(4, height - 5, width - 4, height - 4, 0xFF111111);
        context.method_25294(6, 7, 27, 28, 0xFF111111);

        if (icon != null) {
            context.method_51427(new class_1799(icon), 8, 9);
        }

        renderScaledText(context, textRenderer, title, 31, 7, 0.62F, 0xFFFFFF35);
        renderScaledText(context, textRenderer, text, 31, 18, 0.56F, 0xFFF2F2F2);
    }

    private void renderScaledText(class_332 context, class_327 textRenderer, String text, int x, int y, float scale, int color) {
        // Translating before scaling keeps x and y in unscaled units while the text shrinks: at
        // scale 0.62, 100 units of width take 62. popMatrix undoes both steps, so later drawing is
        // unaffected.
        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(scale, scale);
        StyledTextUtil.draw(context, textRenderer, text, 0, 0, color);
        context.method_51448().popMatrix();
    }

    @Environment(EnvType.CLIENT)
    public static final class ToastBuilder {
        private final String title;
        private String text = "";
        private class_1792 icon;
        /**
         * Defaults are empty text, no icon, the plain layout and a duration of 5000, in the same
         * units as the time passed to method_61989.
         */
        private long duration = 5000L;
        private boolean advancementStyle;

        public ToastBuilder(String title) {
            this.title = title;
        }

        public ToastBuilder text(String text) {
            this.text = text;
            return this;
        }

        public ToastBuilder icon(class_1792 icon) {
            this.icon = icon;
            return this;
        }

        public ToastBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ToastBuilder advancementStyle() {
            this.advancementStyle = true;
            return this;
        }

        public Toast build() {
            return new Toast(this);
        }
    }
}
