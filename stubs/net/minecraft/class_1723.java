// Stand-in for Minecraft's PlayerScreenHandler (see README: stubs/): the player's own inventory
// screen: 0 crafting result, 1-4 crafting grid, 5-8 armor, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

import java.util.List;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1263 crafting = new class_1263.Stacks(5);
        addSlot(crafting, 0).output = true;
        for (int i = 1; i < 5; i++) addSlot(crafting, i);
        for (int i = 39; i >= 36; i--) addSlot(inventory, i);
        addPlayerSlots(inventory);
        addSlot(inventory, class_1661.OFFHAND);
    }

    /** Shift-click: main to hotbar, hotbar to main, anything else into main and hotbar. */
    @Override protected List<class_1735> quickMoveTargets(class_1735 from) {
        int i = from.field_7874;
        // Armor and shields are not sent to their own slots first, as Minecraft's shift-click
        // does.
        return field_7761.subList(i >= 9 && i < 36 ? 36 : 9, i >= 9 && i < 36 ? 45 : i >= 36 && i < 45 ? 36 : 45);
    }
}
