package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public final class ModuleAutoInvTotem extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> delay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("delay")
            .description("Ticks between inventory operations.")
            .defaultValue(0)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private final Setting<Boolean> hotbar = settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("hotbar")
            .description("Also keep a totem in the preferred hotbar slot.")
            .defaultValue(true)
            .build());
    private final Setting<Integer> totemSlot = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("totem-slot")
            .description("Preferred hotbar slot.")
            .defaultValue(1)
            .range(1, 9)
            .sliderRange(1, 9)
            .build());
    private final Setting<Boolean> autoSelectSlot = settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("auto-select-slot")
            .description("Select the preferred hotbar slot while filling it.")
            .defaultValue(false)
            .build());
    private final Setting<Boolean> autoOpenInventory = settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("auto-open-inventory")
            .description("Open the inventory when a totem needs moving.")
            .defaultValue(false)
            .build());
    private final Setting<Integer> closeDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("close-delay")
            .description("Ticks before an automatically opened inventory closes.")
            .defaultValue(0)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private int operationDelay;
    private int closeTimer;
    private boolean inventoryOpened;

    public ModuleAutoInvTotem(Category category) {
        super(category, "auto-inv-totem", "Equips inventory totems into the offhand and preferred hotbar slot.");
    }

    @Override
    public void onActivate() { reset(); }

    @Override
    public void onDeactivate() { reset(); }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (!HelperInventoryActions.ready(mc)) {
            reset();
            return;
        }
        boolean inventoryScreenOpen = mc.field_1755 instanceof class_490;
        boolean needsOffhand = !mc.field_1724.method_6079().method_31574(class_1802.field_8288);
        int totemSlotIndex = totemSlot.get() - 1;
        boolean hotbarHasTotem = mc.field_1724.method_31548().method_5438(totemSlotIndex).method_31574(class_1802.field_8288);
        boolean needsHotbar = hotbar.get() && !hotbarHasTotem;
        int inventoryTotemSlot = HelperInventoryActions.findInventory(mc, class_1802.field_8288);
        if ((!needsOffhand && !needsHotbar)
                || inventoryTotemSlot < 0
                || inventoryScreenOpen
                || !autoOpenInventory.get()
                || mc.field_1755 != null) {
            if (!inventoryScreenOpen) {
                if (!inventoryOpened) closeTimer = 0;
                return;
            }
            if (operationDelay > 0) {
                operationDelay--;
                return;
            }
            if (autoSelectSlot.get()) mc.field_1724.method_31548().method_61496(totemSlotIndex);
            if (needsOffhand && inventoryTotemSlot >= 0) {
                HelperInventoryActions.moveToOffhand(mc, inventoryTotemSlot);
                operationDelay = delay.get();
                return;
            }
            inventoryTotemSlot = HelperInventoryActions.findInventory(mc, class_1802.field_8288);
            if (needsHotbar && inventoryTotemSlot >= 0 && inventoryTotemSlot != totemSlotIndex) {
                HelperInventoryActions.moveToHotbar(mc, inventoryTotemSlot, totemSlotIndex);
                operationDelay = delay.get();
                return;
            }
            if (inventoryOpened && !needsOffhand && (!hotbar.get() || hotbarHasTotem || inventoryTotemSlot < 0)) {
                if (closeTimer++ >= closeDelay.get()) {
                    mc.method_1507(null);
                    inventoryOpened = false;
                    closeTimer = 0;
                }
            }
            return;
        }
        mc.method_1507(new class_490(mc.field_1724));
        inventoryOpened = true;
        operationDelay = delay.get();
    }

    private void reset() {
        operationDelay = 0;
        closeTimer = 0;
        inventoryOpened = false;
    }
}
