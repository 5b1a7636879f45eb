// Stand-in for Minecraft's DrawContext (see README: stubs/): accepts draws and draws nothing; keeps
// the strings drawn through it, in order, so a reader can see what the HUD or a screen shows. Its size
// is the client window's scaled size.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {}  // fill
    public void method_25303(class_327 renderer, String text, int x, int y, int argb) { texts.add(text); }  // drawTextWithShadow
    public void method_51433(class_327 renderer, String text, int x, int y, int argb, boolean shadow) { texts.add(text); }  // drawText
    public void method_51427(class_1799 stack, int x, int y) {}  // drawItem
    public int method_51421() { return class_310.method_1551().method_22683().scaledWidth; }  // getScaledWindowWidth
    public int method_51443() { return class_310.method_1551().method_22683().scaledHeight; }  // getScaledWindowHeight
    public Matrix3x2fStack method_51448() { return matrices; }  // getMatrices
}
