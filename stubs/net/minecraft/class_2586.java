// Stand-in for Minecraft's BlockEntity (see README: stubs/): the position and state it was made for.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    private class_2680 state;

    public class_2586(class_2338 pos, class_2680 state) { this.pos = pos; this.state = state; }

    public class_2680 method_11010() { return state; }  // getCachedState
    public class_2338 method_11016() { return pos; }  // getPos
    public void setCachedState(class_2680 state) { this.state = state; }
}
