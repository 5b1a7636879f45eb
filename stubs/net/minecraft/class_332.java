// Stand-in for Minecraft's DrawContext (see README: stubs/): accepts draws and draws nothing; keeps
// the strings drawn through it, in order, so a reader can see what the HUD or a screen shows (and the
// rectangles filled and the textures drawn). Its size is the client window's scaled size.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();  // {x1, y1, x2, y2, argb}
    public final List<class_2960> textures = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public void method_25294(int x1, int y1, int x2, int y2, int argb) { fills.add(new int[] {x1, y1, x2, y2, argb}); }  // fill
    public void method_25303(class_327 renderer, String text, int x, int y, int argb) { texts.add(text); }  // drawTextWithShadow
    public void method_51433(class_327 renderer, String text, int x, int y, int argb, boolean shadow) { texts.add(text); }  // drawText
    public void method_51427(class_1799 stack, int x, int y) {}  // drawItem
    public void method_25290(com.mojang.blaze3d.pipeline.RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { textures.add(texture); }  // drawTexture
    public int method_51421() { return class_310.method_1551().method_22683().scaledWidth; }  // getScaledWindowWidth
    public int method_51443() { return class_310.method_1551().method_22683().scaledHeight; }  // getScaledWindowHeight
    public Matrix3x2fStack method_51448() { return matrices; }  // getMatrices
}
