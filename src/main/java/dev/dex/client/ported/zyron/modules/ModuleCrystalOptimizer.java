/*
 * Acts on every tick that the attack or use key is held with no screen open. With attack held and
 * the crosshair on a class_1511 entity, it passes that entity to field_1761.method_2918 and calls
 * method_6104. Otherwise, with use held, it can interact with a block within 4.5 blocks when the
 * main-hand item matches class_1802.field_8301, the block is one of two accepted types and the
 * space above is free. HelperInventoryActions supplies the readiness, space and interaction
 * checks.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1511;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public final class ModuleCrystalOptimizer extends dev.dex.client.ported.zyron.framework.Module {
    private static final double REACH_DISTANCE = 4.5;
    /**
     * Delay applied after each action; at 0, an action can repeat on every tick the key stays
     * held.
     */
    private static final int noDelayTicks = 0;

    private int delayTicks;

    public ModuleCrystalOptimizer(Category category) {
        super(category, "crystal-optimizer", "Optimizes manual End Crystal placement and breaking.");
    }

    @Override
    public void onActivate() {
        this.resetCooldown();
    }

    @Override
    public void onDeactivate() {
        this.resetCooldown();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        // Resets the delay whenever HelperInventoryActions.ready fails or a screen is open, so
        // actions resume without waiting afterwards.
        if (!HelperInventoryActions.ready(this.mc) || this.mc.field_1755 != null) {
            this.resetCooldown();
            return;
        }

        boolean attackDown = this.mc.field_1690.field_1886.method_1434();
        boolean useDown = this.mc.field_1690.field_1904.method_1434();
        if (!attackDown && !useDown) {
            this.delayTicks = 0;
            return;
        }
        if (this.delayTicks > 0) {
            this.delayTicks--;
            return;
        }

        // The attack branch takes priority and returns, so at most one action happens per tick
        // even with both keys held.
        if (attackDown && this.mc.field_1765 instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1511 crystal) {
            this.mc.field_1761.method_2918(this.mc.field_1724, crystal);
            this.mc.field_1724.method_6104(class_1268.field_5808);
            this.delayTicks = noDelayTicks;
            return;
        }

        // The raycast uses REACH_DISTANCE with 0.0f and false and must land on a block. The block
        // at the hit position must be one of the two class_2246 blocks, and the position one above
        // must pass emptyForPlacement.
        if (useDown && this.mc.field_1724.method_6047().method_31574(class_1802.field_8301)
                && this.mc.field_1724.method_5745(REACH_DISTANCE, 0.0f, false) instanceof class_3965 blockHit) {
            class_2338 pos = blockHit.method_17777();
            if ((this.mc.field_1687.method_8320(pos).method_26204() == class_2246.field_10540
                    || this.mc.field_1687.method_8320(pos).method_26204() == class_2246.field_9987)
                    && HelperInventoryActions.emptyForPlacement(this.mc, pos.method_10069(0, 1, 0))) {
                HelperInventoryActions.interact(this.mc, blockHit);
                this.delayTicks = noDelayTicks;
            }
        }
    }

    private void resetCooldown() {
        this.delayTicks = 0;
    }
}
