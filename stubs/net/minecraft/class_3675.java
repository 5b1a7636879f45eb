// Stand-in for Minecraft's InputUtil (see README: stubs/): asks the window which keys are down.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int key) { return window.isPressed(key); }  // isKeyPressed

    // Stand-in for InputUtil$Key: a key code.
    public record class_306(int code) {}
}
