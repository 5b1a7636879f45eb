package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.network.ClientActions;
import dev.dex.client.setting.Setting;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public final class AutoTool extends dev.dex.client.module.Module {
    private final Setting<Integer> reserve = setting(new Setting<>("durability-reserve", 10, 0, 500));
    private final Setting<Boolean> switchBack = setting(new Setting<>("switch-back", true));
    private final Setting<Integer> switchDelay = setting(new Setting<>("switch-delay", 0, 0, 10));

    private int previousSlot = -1;
    private boolean wasAttacking = false;
    private int delayCounter = 0;

    public AutoTool() {
        super("Auto Tool", Category.Utility, "Select the fastest hotbar tool before mining. Keep tools in slots 1-9. Switch-back restores previous slot when attack released.");
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (enabled() && world.method_8608() && player == mc.field_1724 && delayCounter >= switchDelay.get()) select(pos);
            return class_1269.field_5811;
        });
    }

    @Override
    public void tick() {
        activity = "Hold attack on a block";
        if (!ready() || mc.field_1755 != null) return;

        boolean attacking = mc.field_1690.field_1886.method_1434();

        if (attacking && mc.field_1765 instanceof class_3965 hit) {
            // Delay switch
            if (delayCounter < switchDelay.get()) {
                delayCounter++;
                return;
            }
            if (!wasAttacking) {
                previousSlot = mc.field_1724.method_31548().method_67532();
            }
            select(hit.method_17777());
        } else if (!attacking && wasAttacking && switchBack.get() && previousSlot >= 0) {
            if (mc.field_1724.method_31548().method_67532() != previousSlot) {
                mc.field_1724.method_31548().method_61496(previousSlot);
                ClientActions.select(previousSlot);
            }
            previousSlot = -1;
        }

        if (!attacking) delayCounter = 0;
        wasAttacking = attacking;
    }

    private void select(class_2338 pos) {
        if (!ready()) return;
        class_2680 state = mc.field_1687.method_8320(pos);
        if (state.method_26215()) return;
        class_1661 inventory = mc.field_1724.method_31548();
        int best = inventory.method_67532();
        float score = 0.0F;
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7963() && stack.method_7936() - stack.method_7919() <= reserve.get()) continue;
            float speed = stack.method_7924(state);
            if (state.method_29291() && !stack.method_7951(state)) speed = 0;
            if (speed > score || (speed == score && i == inventory.method_67532())) {
                score = speed;
                best = i;
            }
        }
        if (best != inventory.method_67532()) {
            inventory.method_61496(best);
            ClientActions.select(best);
        }
        activity = "Selected hotbar slot " + (best + 1);
    }
}
