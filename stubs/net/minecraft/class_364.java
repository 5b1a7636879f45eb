// Stand-in for Minecraft's Element (see README: stubs/): the input a screen hands its children; by
// default an element takes none.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) { return false; }  // mouseClicked
    default boolean method_25406(class_11909 click) { return false; }  // mouseReleased
    default boolean method_25401(double x, double y, double horizontal, double vertical) { return false; }  // mouseScrolled
    default boolean method_25404(class_11908 input) { return false; }  // keyPressed
    default boolean method_25400(class_11905 input) { return false; }  // charTyped
    default void method_25365(boolean focused) {}  // setFocused
    default boolean method_25370() { return false; }  // isFocused
}
