// Stand-in for Minecraft's CraftingScreenHandler (see README: stubs/): 0 the result, 1-9 the
// crafting grid, then the player's main slots and hotbar. Nothing crafts here: the result slot holds
// what the server (a test or the host) puts there.
package net.minecraft;

import java.util.List;

public class class_1714 extends class_1703 {
    public class_1714(int syncId, class_1661 playerInventory) {
        super(syncId);
        class_1263 grid = new class_1263.Stacks(10);
        addSlot(grid, 0).output = true;
        for (int i = 1; i < 10; i++) addSlot(grid, i);
        addPlayerSlots(playerInventory);
    }

    public List<class_1735> method_61628() { return field_7761.subList(1, 10); }  // getInputSlots
}
