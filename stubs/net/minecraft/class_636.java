// Stand-in for Minecraft's ClientPlayerInteractionManager (see README: stubs/): records every
// action the mod asks for in `actions`, and applies the plain part: slot clicks move stacks in the
// player's open screen handler, attacking an entity empties the player's attack charge, item use is
// sent to the server, attacking a block asks Fabric's AttackBlockCallback (as Fabric API's hook
// does) and starts breaking it, and breaking progresses by the held stack's speed until the block
// turns to air.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;

public class class_636 {
    public record Click(int syncId, int slot, int button, class_1713 action) {}
    public record Attack(class_1297 target) {}
    public record UseItem(class_1268 hand) {}
    public record UseBlock(class_1268 hand, class_3965 hit) {}
    public record Recipe(int syncId, class_10298 recipe, boolean craftAll) {}
    public record AttackBlock(class_2338 pos, class_2350 side) {}
    public record BreakProgress(class_2338 pos, class_2350 side) {}
    public record CancelBreaking() {}
    public record SelectSlot(int slot) {}

    public final List<Object> actions = new ArrayList<>();
    private class_2338 breaking;
    private float progress;
    private int sequence;

    private static class_310 mc() { return class_310.method_1551(); }

    public void method_2918(class_1657 player, class_1297 target) {  // attackEntity: the player's attack then charges anew
        // Only the cooldown resets here, while Minecraft's manager also sends the attack packet
        // and has the player attack the target.
        actions.add(new Attack(target));
        player.attackCooldown = 0;
    }

    /** interactItem: sends the use to the server (the game uses the item there). */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        actions.add(new UseItem(hand));
        class_634 handler = mc().method_1562();
        if (handler != null) handler.method_52787(new class_2886(hand, ++sequence, player.method_36454(), player.method_36455()));
        return class_1269.field_5811;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {  // interactBlock
        actions.add(new UseBlock(hand, hit));
        // This always answers PASS and nothing is used, while Minecraft's manager sends the use
        // and can use the block or the held item.
        return class_1269.field_5811;
    }

    /** clickSlot: applied to the player's open screen handler when the sync id is its. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        actions.add(new Click(syncId, slot, button, action));
        if (player.field_7512.field_7763 == syncId) player.field_7512.click(slot, button, action, player);
    }

    public void method_2912(int syncId, class_10298 recipe, boolean craftAll) { actions.add(new Recipe(syncId, recipe, craftAll)); }  // clickRecipe

    /** attackBlock: false when a Fabric listener answers other than PASS; else breaking starts. */
    public boolean method_2910(class_2338 pos, class_2350 side) {
        actions.add(new AttackBlock(pos, side));
        class_746 player = mc().field_1724;
        class_638 world = mc().field_1687;
        if (player == null || world == null) return false;
        if (AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, side) != class_1269.field_5811) return false;
        breaking = pos.method_10062();
        progress = 0;
        return advance(player, world);
    }

    /** updateBlockBreakingProgress: attacks a block not being broken yet, else breaks on. */
    public boolean method_2902(class_2338 pos, class_2350 side) {
        actions.add(new BreakProgress(pos, side));
        if (!pos.equals(breaking)) return method_2910(pos, side);
        return mc().field_1724 != null && mc().field_1687 != null && advance(mc().field_1724, mc().field_1687);
    }

    /** One tick of breaking: speed / hardness / 30 (100 without the right tool); air once done. */
    private boolean advance(class_746 player, class_638 world) {
        class_2680 state = world.method_8320(breaking);
        float hardness = state.method_26214(world, breaking);
        if (state.method_26215() || hardness < 0) return false;
        class_1799 stack = player.method_6047();
        boolean right = !state.method_29291() || stack.method_7951(state);
        // Only the held stack's speed is used, while Minecraft takes the player's breaking speed,
        // which also counts enchantments, effects, water and whether the player is on the ground.
        progress += hardness == 0 ? 1 : stack.method_7924(state) / hardness / (right ? 30 : 100);
        if (progress >= 1) {
            world.setBlock(breaking, class_2246.field_10124.method_9564());
            breaking = null;
        }
        return true;
    }

    public boolean method_2923() { return breaking != null; }  // isBreakingBlock

    public void method_2925() {  // cancelBlockBreaking
        actions.add(new CancelBreaking());
        breaking = null;
        progress = 0;
    }

    /** syncSelectedSlot: tells the server the player's selected hotbar slot. */
    public void method_2911() {
        class_746 player = mc().field_1724;
        // An action is recorded on every call, while Minecraft's manager sends only when the slot
        // differs from the last one it sent.
        if (player != null) actions.add(new SelectSlot(player.method_31548().method_67532()));
    }

    /** The actions of one kind, in order. */
    public <T> List<T> actions(Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Object a : actions) if (kind.isInstance(a)) out.add(kind.cast(a));
        return out;
    }
}
