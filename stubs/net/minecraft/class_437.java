// Stand-in for Minecraft's Screen (see README: stubs/): a title, a size set when the client shows it
// (init then adds the children), the children in order with the one that has focus, and input handed
// to them: a click to the child under it (which then takes focus), keys and characters to the
// focused child; Escape closes the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;  // title
    public int field_22789, field_22790;  // width, height
    protected class_310 field_22787;  // client
    protected class_327 field_22793;  // textRenderer
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }
    protected class_437() { this(class_2561.method_43470("")); }

    /** init(client, width, height): sizes the screen and builds its children afresh. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }
    protected void method_25426() {}  // init

    protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }  // addDrawableChild
    protected void method_37067() { children.clear(); focused = null; }  // clearChildren
    public List<? extends class_364> method_25396() { return children; }  // children
    public class_2561 method_25440() { return field_22785; }  // getTitle

    public class_364 method_25399() { return focused; }  // getFocused
    public void method_25395(class_364 child) {  // setFocused
        if (focused != null) focused.method_25365(false);
        focused = child;
        if (child != null) child.method_25365(true);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        for (class_364 child : children) if (child instanceof class_339 widget) widget.method_25394(context, mouseX, mouseY, delta);
    }

    /** close: back to the game; screens that have a parent go back to it. */
    public void method_25419() { field_22787.method_1507(null); }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {  // mouseClicked
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(click, doubled)) {
                if (children.contains(child)) method_25395(child);
                return true;
            }
        }
        method_25395(null);
        return false;
    }
    @Override public boolean method_25406(class_11909 click) { return focused != null && focused.method_25406(click); }  // mouseReleased
    /**
     * Scrolling never reaches a child here, while Minecraft's Screen hands it to the child under
     * the mouse.
     */
    @Override public boolean method_25401(double x, double y, double horizontal, double vertical) { return false; }  // mouseScrolled

    @Override public boolean method_25404(class_11908 input) {  // keyPressed
        if (focused != null && focused.method_25404(input)) return true;
        // Escape always closes the screen here, while Minecraft's Screen first asks
        // shouldCloseOnEsc, and also moves focus on Tab and the arrow keys.
        if (input.method_74228() == 256) {  // Escape
            method_25419();
            return true;
        }
        return false;
    }
    @Override public boolean method_25400(class_11905 input) { return focused != null && focused.method_25400(input); }  // charTyped
}
