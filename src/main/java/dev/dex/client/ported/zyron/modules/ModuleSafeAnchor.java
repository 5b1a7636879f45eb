/*
 * Runs over successive ticks while use is held on a charged anchor. If the spot beside the anchor
 * on your side is replaceable, that tick places glowstone there and returns. On a later tick, once
 * something solid stands there, it selects the totem slot and uses the anchor. The missingWarned
 * flag is shared by both warnings, so a run of missing glowstone or totem produces one message
 * until an explosion succeeds or the module is reactivated.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3965;

/**
 * A block between the player and an exploding Respawn Anchor cuts the blast's line of sight. While
 * the use key is held on a charged anchor, glowstone is first placed beside the anchor on the
 * player's side, and only then is the anchor exploded from the totem slot. With no room or no
 * glowstone for that block, the anchor is left alone.
 */
@Environment(EnvType.CLIENT)
public final class ModuleSafeAnchor extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> totemSlot = this.settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("totem-slot")
            .description("Hotbar slot selected before exploding.")
            .defaultValue(1)
            .range(1, 9)
            .sliderRange(1, 9)
            .build());
    /**
     * Set by any warning and cleared on activation or after an explosion, so a repeating failure
     * is reported once.
     */
    private boolean missingWarned;

    public ModuleSafeAnchor(Category category) {
        super(category, "safe-anchor", "Places glowstone between you and a charged Respawn Anchor before exploding it while the use key is held.");
    }

    @Override
    public void onActivate() {
        this.missingWarned = false;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        // Acts only when the inventory helper reports it is ready, no screen is open, the use key
        // is down, and the crosshair is on a block.
        if (!HelperInventoryActions.ready(this.mc) || this.mc.field_1755 != null || !this.mc.field_1690.field_1904.method_1434()
                || !(this.mc.field_1765 instanceof class_3965 hit)) {
            return;
        }
        class_2338 anchor = hit.method_17777();
        class_2680 state = this.mc.field_1687.method_8320(anchor);
        // Only Respawn Anchors with at least one charge are handled; any other block, or an empty
        // anchor, is left to the game.
        if (state.method_26204() != class_2246.field_23152 || state.method_11654(class_2741.field_23187) <= 0) {
            return;
        }

        // The horizontal side of the anchor that faces the player.
        class_2350 side = class_2350.method_10142(this.mc.field_1724.method_23317() - (anchor.method_10263() + 0.5), 0.0, this.mc.field_1724.method_23321() - (anchor.method_10260() + 0.5));
        class_2338 cover = anchor.method_10093(side);
        // Any block that is not replaceable is accepted as cover, whatever it is, and the tick
        // goes straight on to the explosion.
        if (this.mc.field_1687.method_8320(cover).method_45474()) {
            class_2338 floor = cover.method_10069(0, -1, 0);
            int glowstone = HelperInventoryActions.findHotbar(this.mc, class_1802.field_8801);
            // The glowstone needs a non-replaceable block under the cover spot to be placed on.
            // Without one, or without glowstone in the hotbar, or if the spot is blocked for
            // placement, the anchor is left alone.
            if (glowstone < 0 || this.mc.field_1687.method_8320(floor).method_45474() || !HelperInventoryActions.emptyForPlacement(this.mc, cover)) {
                this.warnOnce("Safe Anchor: no glowstone in the hotbar or no room for it beside the anchor.");
                return;
            }
            // interactBlock sends the selected slot before it uses the item. The glowstone goes on
            // top of the floor block: clicking the anchor itself would charge it instead.
            this.mc.field_1724.method_31548().method_61496(glowstone);
            // The click aims at the bottom centre of the cover spot, on the top face of the floor
            // block.
            HelperInventoryActions.interact(this.mc, new class_3965(new class_243(cover.method_10263() + 0.5, cover.method_10264(), cover.method_10260() + 0.5), class_2350.field_11036, floor, false));
            // Returns without exploding; a later tick sees the placed block as cover and goes on.
            return;
        }

        // Converts the 1..9 setting to hotbar index 0..8.
        int totemIndex = this.totemSlot.get() - 1;
        if (!this.mc.field_1724.method_31548().method_5438(totemIndex).method_31574(class_1802.field_8288)) {
            this.warnOnce("Safe Anchor: no totem in configured slot %d.", totemIndex + 1);
            return;
        }
        // Clearing the flag lets a later shortage be reported again.
        this.missingWarned = false;
        this.mc.field_1724.method_31548().method_61496(totemIndex);
        // Uses the original crosshair hit on the anchor, now with the totem slot selected.
        HelperInventoryActions.interact(this.mc, hit);
    }

    private void warnOnce(String message, Object... args) {
        if (!this.missingWarned) {
            // The arguments are handed on to warning for formatting, as in the "%d" slot message.
            this.warning(message, args);
        }
        this.missingWarned = true;
    }
}
