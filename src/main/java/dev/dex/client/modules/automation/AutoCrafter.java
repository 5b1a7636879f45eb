/*
 * Works an open crafting table: every delay-ticks ticks it either takes the result slot's output
 * or asks the server to fill the grid with an unlocked recipe that yields the configured item id.
 * The waiting flag links the two steps: a recipe request sets it, and taking an output clears it
 * and counts a batch. A closed table, changed container, wrong output, full inventory, timeout, no
 * matching recipe or the batch limit all call stop, which notifies and disables the module.
 */
package dev.dex.client.modules.automation;

import dev.dex.client.gui.DexScreen;
import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import net.minecraft.class_10297;
import net.minecraft.class_10352;
import net.minecraft.class_10363;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_479;
import net.minecraft.class_516;
import net.minecraft.class_7923;
import net.minecraft.class_9875;

public final class AutoCrafter extends dev.dex.client.module.Module {
    private final Setting<String> output = setting(new Setting<>("output-item-id", "minecraft:torch"));
    private final Setting<Integer> delay = setting(new Setting<>("delay-ticks", 10, 5, 200));
    private final Setting<Integer> limit = setting(new Setting<>("max-batches", 64, 1, 4096));
    private int ticks;
    private int batches;
    private int waitTicks;
    /**
     * -1 means no table has been used yet; once set, closing or switching the container stops the
     * module.
     */
    private int syncId = -1;
    private boolean waiting;

    public AutoCrafter() {
        super("Auto Crafter", Category.Automation,
                "Craft unlocked recipes for an output ID at an open crafting table; stops on failure or limit.");
    }

    @Override public void reset() { waitTicks = batches = ticks = 0; syncId = -1; waiting = false; }

    private void stop(String reason) { notify("Auto Crafter: " + reason); setEnabled(false); }

    @Override public void tick() {
        if (!ready()) return;
        if (mc.field_1755 instanceof DexScreen) { activity = "Paused in Dex settings"; return; }
        if (!(mc.field_1755 instanceof class_479) || !(mc.field_1724.field_7512 instanceof class_1714 handler)) {
            activity = "Open a crafting table";
            if (syncId != -1) stop("table closed");
            return;
        }
        if (syncId != -1 && syncId != handler.field_7763) { stop("container changed"); return; }
        syncId = handler.field_7763;
        // Waits while the cursor holds a stack, without advancing the delay counter.
        if (!handler.method_34255().method_7960()) { activity = "Empty the cursor first"; return; }
        activity = "Crafting " + output.get() + " / batch " + batches;
        if (++ticks < delay.get()) return; ticks = 0;
        class_1799 result = handler.method_7611(0).method_7677();
        if (!result.method_7960()) {
            if (!class_7923.field_41178.method_10221(result.method_7909()).toString().equals(output.get().trim())) { stop("output does not match configured item"); return; }
            if (mc.field_1724.method_31548().method_7376() < 0) { stop("inventory full"); return; }
            // Clicks slot 0, the result slot, with button 0 to take the output.
            mc.field_1761.method_2906(handler.field_7763, 0, 0, class_1713.field_7794, mc.field_1724);
            waiting = false; waitTicks = 0;
            // With max-batches 64, the 64th take stops the module.
            if (++batches >= limit.get()) stop("batch limit reached"); return;
        }
        // waitTicks grows by the delay on each check, so with a delay of 10 the request gets 10
        // checks (100 ticks) before stopping.
        if (waiting) { waitTicks += delay.get(); if (waitTicks >= 100) stop("server did not provide output"); return; }
        // The finder is fed the player inventory and every stack from handler.method_61628(), so
        // recipes are tested against the items on hand.
        class_9875 finder = new class_9875(); mc.field_1724.method_31548().method_7387(finder);
        for (class_1735 slot : handler.method_61628()) finder.method_61535(slot.method_7677());
        class_10352 context = class_10363.method_65008(mc.field_1687);
        for (class_516 collection : mc.field_1724.method_3130().method_1393()) for (class_10297 recipe : collection.method_2650()) {
            // table is true when a stack from the recipe's display matches class_1802.field_8465.
            boolean table = recipe.comp_3263().comp_3259().method_64738(context).stream().anyMatch(s -> s.method_31574(class_1802.field_8465));
            if (table && recipe.method_64729(finder) && recipe.method_64730(context).stream().anyMatch(s -> class_7923.field_41178.method_10221(s.method_7909()).toString().equals(output.get().trim()))) {
                // Only the first match is requested and the method returns, so at most one request
                // goes out per check.
                mc.field_1761.method_2912(handler.field_7763, recipe.comp_3262(), false); waiting = true; waitTicks = 0; return;
            }
        }
        stop("no unlocked craftable recipe for " + output.get());
    }
}
