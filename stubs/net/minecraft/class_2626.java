// Stand-in for Minecraft's BlockUpdateS2CPacket (see README: stubs/): one block's new state.
package net.minecraft;

public record class_2626(class_2338 pos, class_2680 state) implements class_2596<class_2547> {
    public class_2338 method_11309() { return pos; }  // getPos
    public class_2680 method_11308() { return state; }  // getState
}
