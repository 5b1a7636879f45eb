package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.module.Module;
import dev.dex.client.network.ClientActions;
import dev.dex.client.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class KeyPearl extends Module {
    private final Setting<Integer> switchDelay =
            setting(new Setting<>("switch-delay-ticks", 2, 1, 10));
    private final Setting<Integer> restoreDelay =
            setting(new Setting<>("restore-delay-ticks", 3, 1, 20));
    private final Setting<Boolean> restoreSlot =
            setting(new Setting<>("restore-slot", true));

    private long lastUse;
    private int phase;
    private int ticks;
    private int previous = -1;
    private int pearlSlot = -1;

    public KeyPearl() {
        super("Key Pearl", Category.Utility,
                "Visibly select a hotbar pearl, wait, throw it and optionally return to the previous slot.");
    }

    @Override
    public void reset() {
        phase = 0;
        ticks = 0;
        previous = -1;
        pearlSlot = -1;
    }

    @Override
    public void tick() {
        if (!ready() || mc.field_1755 != null) return;
        long now = System.nanoTime();
        if (phase == 0) {
            // Ignore re-triggers within one second of the last throw
            if (now - lastUse < 1_000_000_000L) {
                setEnabled(false);
                return;
            }
            if (mc.field_1724.method_6079().method_31574(class_1802.field_8634)) {
                use(class_1268.field_5810);
                return;
            }
            pearlSlot = findPearl();
            if (pearlSlot < 0) {
                notify("No pearl in hotbar or offhand");
                setEnabled(false);
                return;
            }
            previous = mc.field_1724.method_31548().method_67532();
            ClientActions.select(pearlSlot);
            phase = 1;
            ticks = 0;
            activity = "Selected pearl in slot " + (pearlSlot + 1);
            return;
        }
        if (phase == 1 && ++ticks >= switchDelay.get()) {
            use(class_1268.field_5808);
            return;
        }
        if (phase == 2 && ++ticks >= restoreDelay.get()) {
            if (restoreSlot.get() && previous >= 0) ClientActions.select(previous);
            setEnabled(false);
        }
    }

    private void use(class_1268 hand) {
        class_1799 stack = mc.field_1724.method_5998(hand);
        if (mc.field_1724.method_7357().method_7904(stack)) {
            activity = "Pearl is cooling down";
            if (hand == class_1268.field_5808 && restoreSlot.get() && previous >= 0) ClientActions.select(previous);
            setEnabled(false);
            return;
        }
        mc.field_1761.method_2919(mc.field_1724, hand);
        mc.field_1724.method_6104(hand);
        lastUse = System.nanoTime();
        if (hand == class_1268.field_5808 && restoreSlot.get()) {
            phase = 2;
            ticks = 0;
            activity = "Pearl thrown; returning to previous slot";
        } else {
            setEnabled(false);
        }
    }

    private int findPearl() {
        for (int i = 0; i < 9; i++) {
            if (mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8634)) return i;
        }
        return -1;
    }
}
