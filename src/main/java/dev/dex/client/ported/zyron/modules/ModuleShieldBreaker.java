/*
 * Each tick, checks that the crosshair entity is a non-friend player raising a shield and that
 * your attack is fully charged. It then finds the first hotbar slot whose item id ends in "_axe",
 * selects it, attacks and swings the main hand, and restores the previous slot, all within the
 * same tick. With no axe in the hotbar, nothing happens.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.FriendManager;
import dev.dex.client.ported.zyron.framework.GameEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3966;
import net.minecraft.class_7923;

/**
 * An axe hit disables a raised shield. When the player under the crosshair blocks with a shield,
 * the hotbar axe is selected for one hit and the previous slot is selected again.
 */
@Environment(EnvType.CLIENT)
public final class ModuleShieldBreaker extends dev.dex.client.ported.zyron.framework.Module {
    public ModuleShieldBreaker(Category category) {
        super(category, "shield-breaker", "Switches to an axe and hits a player who blocks with a shield, then switches back.");
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (!HelperInventoryActions.ready(this.mc) || this.mc.field_1755 != null) {
            return;
        }
        // The target must be the player under the crosshair, must be blocking, and must not be on
        // the friend list.
        if (!(this.mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1657 target)
                || !blocking(target) || FriendManager.get().isFriend(target)) {
            return;
        }
        // The charge check keeps one hit per charge instead of one per tick while the shield is up.
        if (this.mc.field_1724.method_7261(0.5f) < 1.0f) {
            return;
        }
        class_1661 inventory = this.mc.field_1724.method_31548();
        int axe = -1;
        // Scans slots 0..8 and stops at the first match, so with two axes the leftmost one is
        // used.
        for (int slot = 0; slot < 9 && axe < 0; ++slot) {
            if (itemId(inventory.method_5438(slot)).endsWith("_axe")) {
                axe = slot;
            }
        }
        if (axe < 0) {
            return;
        }
        // The slot is remembered before switching, so it can be restored after the hit.
        int previous = inventory.method_67532();
        // attackEntity sends the selected slot before the attack; the interaction manager's next
        // tick sends the slot selected back.
        inventory.method_61496(axe);
        this.mc.field_1761.method_2918(this.mc.field_1724, target);
        this.mc.field_1724.method_6104(class_1268.field_5808);
        // Restored in the same tick, so the axe never stays selected between ticks.
        inventory.method_61496(previous);
    }

    /**
     * Holding a shield in either hand while using an item.
     */
    private static boolean blocking(class_1657 player) {
        return player.method_6115() && (itemId(player.method_6047()).equals("shield") || itemId(player.method_6079()).equals("shield"));
    }

    private static String itemId(class_1799 stack) {
        // Only the path of the registry id is kept and the namespace is dropped, so any
        // namespace's "shield" or "*_axe" item matches.
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
    }
}
