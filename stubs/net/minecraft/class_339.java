// Stand-in for Minecraft's ClickableWidget (see README: stubs/): a box on the screen with a message;
// a click inside it while active goes to onClick. Drawing writes the message to the draw context.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private int x, y, width, height;
    private class_2561 message;
    private boolean focused;
    public boolean field_22763 = true;  // active
    public boolean field_22764 = true;  // visible

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() { return message; }  // getMessage
    public void method_25355(class_2561 message) { this.message = message; }  // setMessage
    public int method_46426() { return x; }  // getX
    public int method_46427() { return y; }  // getY
    public int method_25368() { return width; }  // getWidth
    public int method_25364() { return height; }  // getHeight
    @Override public void method_25365(boolean focused) { this.focused = focused; }  // setFocused
    @Override public boolean method_25370() { return focused; }  // isFocused

    public boolean method_25405(double mx, double my) { return field_22764 && mx >= x && my >= y && mx < x + width && my < y + height; }  // isMouseOver

    @Override public boolean method_25402(class_11909 click, boolean doubled) {  // mouseClicked
        // Any mouse button counts here and no click sound plays; the game's widget takes only a
        // valid click button, the left one by default.
        if (!field_22763 || !method_25405(click.c0(), click.c1())) return false;
        method_25348(click, doubled);
        return true;
    }
    public void method_25348(class_11909 click, boolean doubled) {}  // onClick

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        if (field_22764) method_48579(context, mouseX, mouseY, delta);
    }
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {  // renderWidget
        context.method_25303(class_310.method_1551().field_1772, message.getString(), x + 4, y + (height - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
