// Stand-in for Minecraft's HandledScreen (see README: stubs/): a screen over a screen handler, with
// the slot under the mouse.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    public class_1735 field_2787;  // focusedSlot

    protected class_465(T handler) { this.handler = handler; }

    public T method_17577() { return handler; }  // getScreenHandler
}
