// Stand-in for Minecraft's Inventory (see README: stubs/): numbered stacks.
package net.minecraft;

import java.util.Arrays;

/**
 * The game's Inventory declares more, such as removeStack and markDirty.
 */
public interface class_1263 {
    int method_5439();  // size
    class_1799 method_5438(int slot);  // getStack
    void method_5447(int slot, class_1799 stack);  // setStack

    /** A plain inventory of a fixed size (a container's or a crafting grid's stacks). */
    final class Stacks implements class_1263 {
        private final class_1799[] stacks;

        public Stacks(int size) { stacks = new class_1799[size]; Arrays.fill(stacks, class_1799.EMPTY); }

        @Override public int method_5439() { return stacks.length; }
        @Override public class_1799 method_5438(int slot) { return stacks[slot]; }
        @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    }
}
