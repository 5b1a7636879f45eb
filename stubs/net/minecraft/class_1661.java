// Stand-in for Minecraft's PlayerInventory (see README: stubs/): 36 main stacks (0-8 the hotbar),
// the armor (36-39) and the offhand (40), and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public static final int OFFHAND = 40;
    private final class_1799[] stacks = new class_1799[41];
    private int selected;

    public class_1661() { Arrays.fill(stacks, class_1799.EMPTY); }

    public int method_67532() { return selected; }  // getSelectedSlot (0-8)
    public void method_61496(int slot) { selected = slot; }  // setSelectedSlot
    @Override public class_1799 method_5438(int slot) { return stacks[slot]; }  // getStack
    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }  // setStack
    @Override public int method_5439() { return stacks.length; }  // size

    /** getEmptySlot: the first empty main slot, or -1 when all 36 hold something. */
    public int method_7376() {
        for (int i = 0; i < 36; i++) if (stacks[i].method_7960()) return i;
        return -1;
    }

    /** populateRecipeFinder: offers every main stack to the finder. */
    public void method_7387(class_9875 finder) { for (int i = 0; i < 36; i++) finder.method_61535(stacks[i]); }
}
