package dev.dex.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_332;

/** HUD text through the client's text renderer. */
public final class DexText {
    public static void draw(class_332 g, String text, int x, int y, int argb) {
        g.method_25303(class_310.method_1551().field_1772, text, x, y, argb);
    }

    /** The text cut to fit maxWidth pixels, ending in "..." when cut. */
    public static String trim(String text, int maxWidth) {
        if (width(text) <= maxWidth) return text;
        int end = text.length();
        while (end > 0 && width(text.substring(0, end) + "...") > maxWidth) end--;
        return text.substring(0, end) + "...";
    }

    public static int width(String text) { return class_310.method_1551().field_1772.method_1727(text); }

    private DexText() {}
}
