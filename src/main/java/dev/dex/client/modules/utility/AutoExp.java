package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1802;

public final class AutoExp extends dev.dex.client.module.Module {
    private final Setting<Integer> delay = setting(new Setting<>("delay-ticks", 8, 4, 1200));
    private final Setting<Boolean> sneak = setting(new Setting<>("require-sneak", false));
    private final Setting<Boolean> lookDown = setting(new Setting<>("require-look-down", false));
    private int ticks;

    public AutoExp() { super("Auto Exp", Category.Utility, "Automatically throw XP bottles held in either hand. Sneak and look-down are optional."); }
    @Override public void reset() { ticks = 0; }
    @Override public void tick() {
        if (!ready()) return;
        if (mc.field_1755 != null) { activity = "Paused while menu is open"; ticks = 0; return; }
        if (sneak.get() && !mc.field_1690.field_1832.method_1434()) { activity = "Hold Sneak to throw"; ticks = 0; return; }
        if (lookDown.get() && mc.field_1724.method_36455() < 60) { activity = "Look down to throw"; ticks = 0; return; }
        if (++ticks < delay.get()) return;
        ticks = 0;

        var hand = mc.field_1724.method_6047().method_31574(class_1802.field_8287) ? class_1268.field_5808
                : mc.field_1724.method_6079().method_31574(class_1802.field_8287) ? class_1268.field_5810 : null;
        if (hand == null) { activity = "Hold XP bottles in either hand"; return; }

        activity = "Throwing XP bottles";
        if (!mc.field_1724.method_7357().method_7904(mc.field_1724.method_5998(hand))) {
            mc.field_1761.method_2919(mc.field_1724, hand);
            mc.field_1724.method_6104(hand);
        }
    }
}
