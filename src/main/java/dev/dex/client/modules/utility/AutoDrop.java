package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1713;
import net.minecraft.class_490;
import net.minecraft.class_7923;

public final class AutoDrop extends dev.dex.client.module.Module {
    private final Setting<String> items = setting(new Setting<>("item-ids", ""));
    private final Setting<Integer> delay = setting(new Setting<>("delay-ticks", 10, 2, 1200));
    private final Setting<Boolean> stack = setting(new Setting<>("whole-stack", false));
    private final Setting<Boolean> inventoryOnly = setting(new Setting<>("inventory-only", false));
    private int ticks;

    public AutoDrop() { super("Auto Drop", Category.Utility, "Automatically drop selected item IDs. Separate IDs with commas. Never touches armor or containers."); }
    @Override public void reset() { ticks = 0; }
    @Override public void tick() {
        if (!ready()) return;
        if (items.get().isBlank()) { activity = "Set item IDs first (e.g. dirt)"; return; }
        if (mc.field_1755 != null && !(mc.field_1755 instanceof class_490)) { activity = "Paused while menu is open"; ticks = 0; return; }
        if (inventoryOnly.get() && !(mc.field_1755 instanceof class_490)) { activity = "Open inventory to drop"; ticks = 0; return; }
        if (mc.field_1724.field_7512 != mc.field_1724.field_7498 || !mc.field_1724.field_7512.method_34255().method_7960()) { activity = "Waiting for empty cursor"; ticks = 0; return; }
        if (++ticks < delay.get()) return;
        ticks = 0;

        List<String> ids = Arrays.stream(items.get().split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(s -> s.contains(":") ? s : "minecraft:" + s).toList();
        activity = "No matching items in inventory";
        for (int i = 9; i <= 44; i++) {
            var item = mc.field_1724.field_7498.method_7611(i).method_7677();
            if (item.method_7960() || !ids.contains(class_7923.field_41178.method_10221(item.method_7909()).toString())) continue;
            activity = "Dropping " + item.method_7964().getString();
            mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763, i, stack.get() ? 1 : 0, class_1713.field_7795, mc.field_1724);
            return;
        }
    }
}
