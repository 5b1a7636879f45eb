// Stand-in for Minecraft's ScreenHandler (see README: stubs/): the slots of an open inventory screen
// and the stack on the cursor; a click moves stacks the way the game's slot clicks do.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();  // slots
    public final int field_7763;  // syncId
    private class_1799 cursor = class_1799.EMPTY;

    protected class_1703(int syncId) { field_7763 = syncId; }

    protected class_1735 addSlot(class_1263 inventory, int index) {
        class_1735 slot = new class_1735(inventory, index);
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** The player's 27 main slots, then the hotbar, as containers show them. */
    protected void addPlayerSlots(class_1661 inventory) {
        for (int i = 9; i < 36; i++) addSlot(inventory, i);
        for (int i = 0; i < 9; i++) addSlot(inventory, i);
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }  // getSlot
    public class_1799 method_34255() { return cursor; }  // getCursorStack
    public void setCursorStack(class_1799 stack) { cursor = stack.method_7960() ? class_1799.EMPTY : stack; }

    /** The slots a shift-click sends a slot's stack to, in order: the other side of the screen. */
    protected List<class_1735> quickMoveTargets(class_1735 from) {
        boolean fromPlayer = from.field_7871 instanceof class_1661;
        List<class_1735> targets = new ArrayList<>();
        for (class_1735 s : field_7761) if (!s.output && (s.field_7871 instanceof class_1661) != fromPlayer) targets.add(s);
        return targets;
    }

    /**
     * onSlotClick: PICKUP takes, places, merges or swaps with the cursor (one button for both mouse
     * buttons here); SWAP exchanges with the player's hotbar slot `button` (0-8) or offhand (40);
     * QUICK_MOVE merges into, then fills, the other side's slots; THROW drops one (button 0) or
     * the whole stack (button 1). Slots outside the handler (e.g. -999) do nothing.
     */
    public void click(int index, int button, class_1713 action, class_1657 player) {
        // A PICKUP at -999 keeps the cursor stack here, where Minecraft drops it into the world.
        if (index < 0 || index >= field_7761.size()) return;
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        switch (action) {
            case field_7790 -> {
                if (cursor.method_7960() || (slot.output && cursor.canStack(stack) && cursor.count + stack.count <= cursor.getMaxCount())) {
                    // Taking from an output slot leaves the grid's stacks as they are; Minecraft's
                    // crafting result slot uses up the ingredients when its stack is taken.
                    if (!cursor.method_7960()) { cursor.count += stack.count; slot.setStack(class_1799.EMPTY); }
                    else { cursor = stack; slot.setStack(class_1799.EMPTY); }
                } else if (slot.output) {
                    return;
                } else if (stack.canStack(cursor)) {
                    int moved = Math.min(cursor.count, stack.getMaxCount() - stack.count);
                    stack.count += moved;
                    cursor.count -= moved;
                    if (cursor.count <= 0) cursor = class_1799.EMPTY;
                } else {
                    slot.setStack(cursor);
                    cursor = stack;
                }
            }
            case field_7791 -> {
                class_1661 inventory = player.method_31548();
                class_1799 other = inventory.method_5438(button);
                inventory.method_5447(button, stack);
                slot.setStack(other);
            }
            case field_7794 -> {
                List<class_1735> targets = quickMoveTargets(slot);
                for (class_1735 to : targets) {
                    class_1799 there = to.method_7677();
                    if (stack.count <= 0 || !there.canStack(stack)) continue;
                    int moved = Math.min(stack.count, there.getMaxCount() - there.count);
                    there.count += moved;
                    stack.count -= moved;
                }
                for (class_1735 to : targets) if (stack.count > 0 && !to.method_7681()) { to.setStack(stack); slot.setStack(class_1799.EMPTY); return; }
                if (stack.count <= 0) slot.setStack(class_1799.EMPTY);
            }
            case field_7795 -> {
                if (!cursor.method_7960() || stack.method_7960()) return;
                // The thrown items just vanish here; Minecraft drops them into the world in front
                // of the player.
                stack.count -= button == 0 ? 1 : stack.count;
                if (stack.count <= 0) slot.setStack(class_1799.EMPTY);
            }
        }
    }
}
