/*
 * Each tick while the inventory screen is open, checks the slot under the mouse and, if it holds a
 * totem, asks HelperInventoryActions to move it. operationDelay spaces the moves out: it is set
 * after a move and counts down one per tick. It counts down only while the screen is open and
 * ready, since the earlier return skips the countdown.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.mixin.standalone.HandledScreenAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1802;
import net.minecraft.class_490;

/**
 * In the inventory screen, a totem under the mouse goes to the offhand, or, with the offhand
 * already holding one, to the preferred hotbar slot.
 */
@Environment(EnvType.CLIENT)
public final class ModuleHoverTotem extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> delay = this.settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("delay")
            .description("Ticks between inventory operations.")
            .defaultValue(0)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private final Setting<Boolean> hotbar = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("hotbar")
            .description("Also fill the preferred hotbar slot with a hovered totem.")
            .defaultValue(true)
            .build());
    private final Setting<Integer> totemSlot = this.settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("totem-slot")
            .description("Preferred hotbar slot.")
            .defaultValue(1)
            .range(1, 9)
            .sliderRange(1, 9)
            .build());
    /**
     * Ticks left before the next move; zero lets the next qualifying tick act.
     */
    private int operationDelay;

    public ModuleHoverTotem(Category category) {
        super(category, "hover-totem", "Moves the totem under the mouse in the inventory to the offhand or the preferred hotbar slot.");
    }

    @Override
    public void onActivate() {
        this.operationDelay = 0;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (!HelperInventoryActions.ready(this.mc) || !(this.mc.field_1755 instanceof class_490 screen)) {
            return;
        }
        if (this.operationDelay > 0) {
            --this.operationDelay;
            return;
        }
        class_1735 slot = ((HandledScreenAccessor) screen).zyron$getFocusedSlot();
        // Handler slots 9-35 show the main inventory and 36-44 the hotbar (inventory 0-8); armor,
        // crafting and offhand slots are left alone.
        if (slot == null || slot.field_7874 < 9 || slot.field_7874 > 44 || !slot.method_7677().method_31574(class_1802.field_8288)) {
            return;
        }
        // Example: handler slot 40 is hotbar index 4, and slot 20 stays 20.
        int inventorySlot = slot.field_7874 >= 36 ? slot.field_7874 - 36 : slot.field_7874;
        // The setting counts 1 to 9 and the inventory 0 to 8, so slot 1 is index 0.
        int totemSlotIndex = this.totemSlot.get() - 1;
        // The offhand comes first: with no totem there, the hovered one fills it whatever the
        // hotbar setting says.
        if (!this.mc.field_1724.method_6079().method_31574(class_1802.field_8288)) {
            HelperInventoryActions.moveToOffhand(this.mc, inventorySlot);
        } else if (this.hotbar.get() && inventorySlot != totemSlotIndex
                && !this.mc.field_1724.method_31548().method_5438(totemSlotIndex).method_31574(class_1802.field_8288)) {
            // Reached only when the hovered totem is not already in the target slot and the target
            // holds no totem.
            HelperInventoryActions.moveToHotbar(this.mc, inventorySlot, totemSlotIndex);
        } else {
            // Nothing moved, so the delay is not restarted and the next tick checks again.
            return;
        }
        // A delay of 0 allows a move on the very next tick.
        this.operationDelay = this.delay.get();
    }
}
