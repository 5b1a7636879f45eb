package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_2202;
import net.minecraft.class_2211;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public final class ModuleAutoTool extends dev.dex.client.ported.zyron.framework.Module {
    public ModuleAutoTool(Category category) { super(category, "auto-tool", "Selects the best hotbar tool for the targeted block or entity."); }

    @SubscribeEvent
    private void onKeyEvent(GameEvent.KeyEvent event) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1755 != null || !mc.field_1690.field_1886.method_1434()) return;

        int slot = -1;
        if (mc.field_1765 instanceof class_3965 hit) {
            class_2680 state = mc.field_1687.method_8320(hit.method_17777());
            slot = selectBestTool(state);
        } else if (mc.field_1765 instanceof class_3966) {
            slot = selectBestWeapon();
        }
        switchToSlot(slot);
    }

    private int selectBestTool(class_2680 state) {
        int bestSlot = -1;
        double bestScore = Double.NEGATIVE_INFINITY;

        for (int i = 0; i < 9; i ++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;

            double speed = stack.method_7924(state);
            boolean suitable = stack.method_7951(state);
            boolean preferred = stack.method_7909() instanceof class_1820 && (state.method_26204() instanceof class_2397 || state.method_26164(class_3481.field_15481));
            String itemId = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
            boolean swordBonus = itemId.endsWith("_sword") && (state.method_26204() instanceof class_2211 || state.method_26204() instanceof class_2202);
            if (!suitable && speed <= 1.0 && !preferred && !swordBonus) continue;

            double score = speed;
            if (suitable) score += 1000.0;
            if (preferred || swordBonus) score += 2000.0;
            if (score > bestScore) { bestScore = score; bestSlot = i; }
        }
        return bestSlot;
    }

    private int selectBestWeapon() {
        int bestSlot = -1;
        double bestDamage = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < 9; i ++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            double damage = weaponDamageScore(stack);
            if (damage <= 0.0) continue;
            if (damage > bestDamage) { bestDamage = damage; bestSlot = i; }
        }
        return bestSlot;
    }

    private double weaponDamageScore(class_1799 stack) {
        double damage = 0.0;
        class_9285 components = stack.method_58694(class_9334.field_49636);
        if (components != null) {
            for (class_9285.class_9287 entry : components.comp_2393()) {
                if (entry.comp_2395().method_55838(class_5134.field_23721)) damage += entry.comp_2396().comp_2449();
            }
        }
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        if (damage <= 0.0 && (itemId.endsWith("_sword") || itemId.endsWith("_axe"))) {
            damage = baseWeaponDamage(itemId) + (itemId.endsWith("_sword") ? 10.0 : 5.0);
        }
        return damage;
    }

    private int baseWeaponDamage(String itemId) {
        if (itemId.startsWith("netherite_")) return 6;
        if (itemId.startsWith("diamond_")) return 5;
        if (itemId.startsWith("iron_")) return 4;
        if (itemId.startsWith("golden_")) return 3;
        if (itemId.startsWith("stone_")) return 2;
        if (itemId.startsWith("wooden_")) return 1;
        return 0;
    }

    private void switchToSlot(int slot) {
        if (slot < 0 || slot > 8) return;
        int currentSlot = mc.field_1724.method_31548().method_67532();
        if (currentSlot != slot) mc.field_1724.method_31548().method_61496(slot);
    }
}
