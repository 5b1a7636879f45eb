/*
 * On each tick, attacks the entity the crosshair hit result points at, provided it is a class_1309
 * that passes method_5805, is not a friend's player, and the attack charge is full. It then swings
 * the main hand. The checks stop at the first one that fails, so a tick with nothing to hit does
 * nothing.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.FriendManager;
import dev.dex.client.ported.zyron.framework.GameEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public final class ModuleTriggerbot extends dev.dex.client.ported.zyron.framework.Module {
    public ModuleTriggerbot(Category category) {
        super(category, "triggerbot", "Attacks the living entity under the crosshair once the attack is fully charged.");
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        // Nothing happens behind a screen or while an item is in use (eating, blocking, drawing a bow).
        if (!HelperInventoryActions.ready(this.mc) || this.mc.field_1755 != null || this.mc.field_1724.method_6115()) {
            return;
        }
        // Only an entity hit counts; a block or miss result, or an entity that is not a
        // class_1309, fails the pattern and ends the tick.
        if (!(this.mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1309 target)
                || !target.method_5805()) {
            return;
        }
        // Only players are checked against FriendManager; other living targets are never excluded
        // this way.
        if (target instanceof class_1657 player && FriendManager.get().isFriend(player)) {
            return;
        }
        // Waits for a full charge, so every hit lands at full damage.
        if (this.mc.field_1724.method_7261(0.5f) < 1.0f) {
            return;
        }
        // The attack goes through the interaction manager first, then the main-hand swing is
        // played.
        this.mc.field_1761.method_2918(this.mc.field_1724, target);
        this.mc.field_1724.method_6104(class_1268.field_5808);
    }
}
