// Stand-in for Minecraft's GenericContainerScreenHandler (see README: stubs/): a chest-like
// container's rows of slots, then the player's main slots and hotbar.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final class_1263 inventory;

    public class_1707(int syncId, class_1661 playerInventory, int rows) {
        super(syncId);
        inventory = new class_1263.Stacks(rows * 9);
        for (int i = 0; i < rows * 9; i++) addSlot(inventory, i);
        addPlayerSlots(playerInventory);
    }
}
