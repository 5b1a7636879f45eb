// Stand-in for Minecraft's TextRenderer (see README: stubs/): a fixed 6 pixels a character; the
// text-prepare methods are there for TextRendererMixin and prepare nothing.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return 6 * text.codePointCount(0, text.length()); }  // getWidth; also @ModifyVariable HEAD arg0
    public int method_27525(class_5348 text) { return 0; }  // getWidth(StringVisitable); @ModifyVariable
    public int method_30880(class_5481 text) { return 0; }  // getWidth(OrderedText); @ModifyVariable
    public class_327.class_11465 method_71796(String arg0, float arg1, float arg2, int arg3, boolean arg4, int arg5) { return null; }  // ? prepare(String...); @ModifyVariable
    public class_327.class_11465 method_71795(class_5481 arg0, float arg1, float arg2, int arg3, boolean arg4, boolean arg5, int arg6) { return null; }  // ? prepare(OrderedText...); @ModifyVariable
    public void method_37296(class_5481 arg0, float arg1, float arg2, int arg3, int arg4, org.joml.Matrix4f arg5, class_4597 arg6, int arg7) {}  // drawWithOutline; @ModifyVariable

    // Stand-in for ?: newer than 1.21.3: prepared-text result type of the text-prepare targets; type only
    public static interface class_11465 {
    }
}
