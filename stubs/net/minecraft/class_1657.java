// Stand-in for Minecraft's PlayerEntity (see README: stubs/): inventory and its screen handlers,
// hunger, item cooldowns, attack cooldown and flags as plain state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_11890 {
    /** The chat and action-bar lines sent to this player, in order (the game shows them in its HUD). */
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);  // playerScreenHandler
    public class_1703 field_7512 = field_7498;  // currentScreenHandler
    public class_1536 field_7513;  // fishHook; null when no bobber
    public final class_1796 itemCooldowns = new class_1796();
    public final class_1702 hunger = new class_1702();
    /** getAttackCooldownProgress's answer: 1 when fully charged; an attack empties it and the host charges it back in 5 ticks (a bare hand's). */
    public float attackCooldown = 1f;
    public double blockReach = 4.5;
    public boolean creative, respawnRequested;

    protected class_1657() { name = "Player"; }

    public class_1661 method_31548() { return inventory; }  // getInventory
    /**
     * The overlay flag is ignored: action-bar and chat lines land in the same list, where
     * Minecraft shows them in different places.
     */
    public void method_7353(class_2561 text, boolean overlay) { messages.add(text); }  // sendMessage(text, overlay)

    @Override public class_1799 method_5998(class_1268 hand) {  // getStackInHand: the selected hotbar slot or the offhand
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFFHAND);
    }
    @Override public void setStackInHand(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFFHAND, stack);
    }

    /**
     * The delta is ignored and the stored value comes back as is; Minecraft works the progress out
     * from the ticks since the last attack and the attack speed.
     */
    public float method_7261(float delta) { return attackCooldown; }  // getAttackCooldownProgress
    public class_1796 method_7357() { return itemCooldowns; }  // getItemCooldownManager
    public class_1702 method_7344() { return hunger; }  // getHungerManager
    public void method_7331() { respawnRequested = true; }  // requestRespawn
    public void method_7346() { field_7512 = field_7498; }  // closeHandledScreen

    /** canInteractWithBlockAt: the block's box lies within reach (plus the extra) of the eyes. */
    public boolean method_56093(class_2338 pos, double extra) {
        class_243 eye = method_33571();
        double dx = Math.max(Math.max(pos.method_10263() - eye.field_1352, eye.field_1352 - pos.method_10263() - 1), 0);
        double dy = Math.max(Math.max(pos.method_10264() - eye.field_1351, eye.field_1351 - pos.method_10264() - 1), 0);
        double dz = Math.max(Math.max(pos.method_10260() - eye.field_1350, eye.field_1350 - pos.method_10260() - 1), 0);
        double reach = blockReach + extra;
        return dx * dx + dy * dy + dz * dz < reach * reach;
    }

    public boolean method_68878() { return creative; }  // isCreative
}
