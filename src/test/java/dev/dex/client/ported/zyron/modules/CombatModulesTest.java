package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_490;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatModulesTest {
    private final class_310 mc = class_310.method_1551();
    private final List<Module> modules = new ArrayList<>();
    /** What the interaction manager did, each with the hotbar slot selected at that moment. */
    private final List<String> done = new ArrayList<>();
    private class_746 player, target;

    @BeforeEach
    void world() {
        mc.networkHandler = new class_634();
        mc.field_1687 = new class_638();
        mc.field_1724 = player = new class_746();
        player.setPos(0.5, 64, 0.5);
        mc.field_1755 = null;
        mc.field_1690.field_1904.method_23481(false);
        mc.field_1761 = new class_636() {
            @Override public void method_2918(class_1657 p, class_1297 entity) {
                done.add("slot " + p.method_31548().method_67532() + " attack " + entity.name);
            }
            @Override public class_1269 method_2896(class_746 p, class_1268 hand, class_3965 hit) {
                class_2338 pos = hit.method_17777();
                done.add("slot " + p.method_31548().method_67532() + " use " + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260() + " " + hit.method_17780());
                return class_1269.field_5811;
            }
        };
        target = new class_746();
        target.name = "Target";
        target.setPos(2.5, 64, 0.5);
        mc.field_1765 = new class_3966(target);
    }

    @AfterEach
    void off() {
        modules.forEach(module -> module.setActive(false));
    }

    private void on(Module module) {
        module.setActive(true);
        modules.add(module);
    }

    private static void tick() {
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
    }

    private void give(int slot, String item) {
        player.method_31548().method_5447(slot, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60656(item))));
    }

    @Test
    void triggerbotHitsTheEntityUnderTheCrosshairOnceFullyCharged() {
        on(new ModuleTriggerbot(Categories.MAIN));
        player.attackCooldown = 0.9f;
        tick();
        assertEquals(List.of(), done);
        player.attackCooldown = 1f;
        tick();
        assertEquals(List.of("slot 0 attack Target"), done);
        assertEquals(List.of(class_1268.field_5808), player.swings);
    }

    @Test
    void triggerbotLeavesDeadAndLifelessTargetsAndWaitsBehindScreensAndItemUse() {
        on(new ModuleTriggerbot(Categories.MAIN));
        target.alive = false;
        tick();
        mc.field_1765 = new class_3966(new class_1511());
        tick();
        mc.field_1765 = new class_3966(target = new class_746());
        player.usingItem = true;
        tick();
        player.usingItem = false;
        mc.field_1755 = new class_490(player);
        tick();
        assertEquals(List.of(), done);
    }

    @Test
    void shieldBreakerHitsABlockingPlayerWithTheAxeAndSelectsTheSlotBack() {
        on(new ModuleShieldBreaker(Categories.MAIN));
        give(5, "diamond_axe");
        player.method_31548().method_61496(2);
        target.setStackInHand(class_1268.field_5810, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60656("shield"))));
        target.usingItem = true;
        tick();
        assertEquals(List.of("slot 5 attack Target"), done);
        assertEquals(2, player.method_31548().method_67532());
    }

    @Test
    void shieldBreakerNeedsARaisedShieldAnAxeAndACharge() {
        on(new ModuleShieldBreaker(Categories.MAIN));
        give(5, "diamond_pickaxe");
        target.setStackInHand(class_1268.field_5808, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60656("shield"))));
        target.usingItem = true;
        tick();
        give(6, "diamond_axe");
        target.usingItem = false;
        tick();
        target.usingItem = true;
        player.attackCooldown = 0.5f;
        tick();
        assertEquals(List.of(), done);
    }

    private class_3965 anchorUnderCrosshair(int charges) {
        class_2338 anchor = new class_2338(3, 64, 0);
        for (class_2338 pos : class_2338.method_10097(new class_2338(-1, 63, -1), new class_2338(4, 63, 1))) mc.field_1687.setBlock(pos, class_2246.field_10340.method_9564());
        mc.field_1687.setBlock(anchor, class_2246.field_23152.method_9564().with(class_2741.field_23187, charges));
        class_3965 hit = new class_3965(new class_243(3.5, 65, 0.5), class_2350.field_11036, anchor, false);
        mc.field_1765 = hit;
        mc.field_1690.field_1904.method_23481(true);
        return hit;
    }

    @Test
    void safeAnchorPutsGlowstoneBetweenPlayerAndAnchorBeforeExplodingIt() {
        on(new ModuleSafeAnchor(Categories.MAIN));
        anchorUnderCrosshair(1);
        give(0, "totem_of_undying");
        give(4, "glowstone");
        tick();
        // The player stands west of the anchor: the glowstone goes on the floor block west of it.
        assertEquals(List.of("slot 4 use 2,63,0 field_11036"), done);
        mc.field_1687.setBlock(new class_2338(2, 64, 0), class_2246.field_10340.method_9564());
        tick();
        assertEquals(List.of("slot 4 use 2,63,0 field_11036", "slot 0 use 3,64,0 field_11036"), done);
    }

    @Test
    void safeAnchorLeavesTheAnchorAloneUnlessChargedHeldAndCovered() {
        on(new ModuleSafeAnchor(Categories.MAIN));
        give(0, "totem_of_undying");
        anchorUnderCrosshair(0);
        tick();
        anchorUnderCrosshair(2);
        mc.field_1690.field_1904.method_23481(false);
        tick();
        // No glowstone to cover with: one warning, however long the key is held.
        mc.field_1690.field_1904.method_23481(true);
        tick();
        tick();
        assertEquals(List.of(), done);
        assertEquals(List.of("[Dex Client] \u00a7eSafe Anchor: no glowstone in the hotbar or no room for it beside the anchor."), player.messages.stream().map(class_2561::getString).toList());
    }

    @Test
    void autoInvTotemClosesTheInventoryItOpenedWhenNoTotemIsLeftForTheHotbar() {
        ModuleAutoInvTotem totem = new ModuleAutoInvTotem(Categories.MAIN);
        ModuleTestSupport.set(totem, "auto-open-inventory", "true");
        on(totem);
        give(10, "totem_of_undying");
        tick();
        assertInstanceOf(class_490.class, mc.field_1755);
        tick();
        assertTrue(player.method_6079().method_31574(class_1802.field_8288), "the only totem went to the offhand");
        tick();
        assertNull(mc.field_1755, "nothing left to move: the inventory it opened closes");
    }
}
