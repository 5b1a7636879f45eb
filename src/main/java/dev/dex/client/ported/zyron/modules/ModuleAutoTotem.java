package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_1802;

/**
 * Moves a totem from the inventory into the offhand when health plus absorption
 * drops to the configured value.
 *
 * <p>Nothing is done while a screen is open, while the cursor holds an item,
 * when the offhand already holds a totem, or when no totem is in the inventory.
 */
@Environment(EnvType.CLIENT)
public final class ModuleAutoTotem extends dev.dex.client.ported.zyron.framework.Module {

    /**
     * The default sits at the top of the range, so unless lowered a totem is equipped whenever
     * health plus absorption is 20 or less.
     */
    private final Setting<Double> health = settings.getDefaultGroup()
        .add(new DoubleSetting.Builder()
            .name("health")
            .description("Equip a totem at or below this health value.")
            .defaultValue(20.0)
            .range(1.0, 20.0)
            .sliderRange(1.0, 20.0)
            .build());
    private final Setting<Integer> delay = settings.getDefaultGroup()
        .add(new IntSetting.Builder()
            .name("delay")
            .description("Ticks between inventory checks.")
            .defaultValue(1)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());

    private int tickCounter;

    public ModuleAutoTotem(Category category) {
        super(category, "auto-totem", "Equips a totem in the offhand when health is low.");
    }

    @Override
    public void onActivate() {
        // Restarting the counter makes the first check wait out the full delay after enabling.
        tickCounter = 0;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (mc.field_1724 == null || mc.field_1761 == null || mc.field_1755 != null) return;

        // Post-increment means a delay of d runs the check every d+1 ticks: with the default 1,
        // ticks alternate skip and check. A delay of 0 checks every tick.
        if (tickCounter++ < delay.get()) return;
        tickCounter = 0;

        // Equality falls through, so health exactly at the setting still equips. An item already
        // on the cursor would be dropped into the click sequence below, so that case waits.
        if (mc.field_1724.method_6032() + mc.field_1724.method_6067() > health.get()
            || mc.field_1724.method_6079().method_31574(class_1802.field_8288)
            || !mc.field_1724.field_7498.method_34255().method_7960()) {
            return;
        }

        int slot = findTotemSlot();
        if (slot == -1) return;

        // Hotbar slots 0-8 sit at 36-44 in the player screen handler; 45 is the offhand.
        int convertedSlot = slot < 9 ? 36 + slot : slot;
        int syncId = mc.field_1724.field_7498.field_7763;
        // Three clicks in this order: the totem's slot, the offhand (45), then the totem's slot
        // again. The last click puts whatever the offhand held back where the totem was.
        mc.field_1761.method_2906(syncId, convertedSlot, 0, class_1713.field_7790, mc.field_1724);
        mc.field_1761.method_2906(syncId, 45, 0, class_1713.field_7790, mc.field_1724);
        mc.field_1761.method_2906(syncId, convertedSlot, 0, class_1713.field_7790, mc.field_1724);
    }

    /**
     * Index 0-8 is checked before 9-35, so hotbar totems are used first. Returns -1 when none is
     * found.
     */
    private int findTotemSlot() {
        for (int i = 0; i < 36; i++) {
            if (mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8288)) return i;
        }
        return -1;
    }
}
