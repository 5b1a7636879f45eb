// Stand-in for Minecraft's Slot (see README: stubs/): one stack of an inventory as a screen handler
// shows it; an output slot (a crafting result) takes nothing in.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;  // inventory
    public final int index;
    public int field_7874;  // id: the slot's number in its handler
    public boolean output;

    public class_1735(class_1263 inventory, int index) { field_7871 = inventory; this.index = index; }

    public class_1799 method_7677() { return field_7871.method_5438(index); }  // getStack
    public void setStack(class_1799 stack) { field_7871.method_5447(index, stack.method_7960() ? class_1799.EMPTY : stack); }
    public boolean method_7681() { return !method_7677().method_7960(); }  // hasStack
}
