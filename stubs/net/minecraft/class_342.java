// Stand-in for Minecraft's TextFieldWidget (see README: stubs/): the text being edited; typing adds
// to its end while it has focus and Backspace removes the last character.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public String method_1882() { return text; }  // getText
    public void method_1852(String text) { this.text = text; }  // setText

    @Override public boolean method_25400(class_11905 input) {  // charTyped
        if (!method_25370() || !field_22763) return false;
        // Any character is appended with no length cap; the game filters invalid characters and
        // stops at its maximum length, 32 by default.
        text += Character.toString(input.c0());
        return true;
    }

    @Override public boolean method_25404(class_11908 input) {  // keyPressed
        if (!method_25370() || !field_22763 || input.method_74228() != 259 || text.isEmpty()) return false;  // 259: Backspace
        text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
        return true;
    }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(class_310.method_1551().field_1772, text + (method_25370() ? "_" : ""), method_46426() + 4, method_46427() + (method_25364() - 8) / 2, 0xFFE0E0E0);
    }
}
