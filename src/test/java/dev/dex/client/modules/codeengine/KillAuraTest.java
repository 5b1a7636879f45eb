package dev.dex.client.modules.codeengine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2828;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillAuraTest {
    private final class_310 mc = class_310.method_1551();
    /** KillAura.attacking as each attack call saw it. */
    private final List<Boolean> seen = new ArrayList<>();
    private class_638 world;

    @BeforeEach
    void world() {
        mc.networkHandler = new class_634();
        mc.field_1687 = world = new class_638();
        mc.field_1755 = null;
        // The attack hooks CodeAttackMixin adds around attackEntity.
        mc.field_1761 = new class_636() {
            @Override public void method_2918(class_1657 player, class_1297 target) {
                seen.add(KillAura.attacking);
                if (CriticalsModule.instance != null) CriticalsModule.instance.beforeAttack(target);
                super.method_2918(player, target);
                if (CriticalsModule.instance != null) CriticalsModule.instance.afterAttack();
            }
        };
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 64, 0.5);
        CriticalsModule.instance = null;
    }

    static class_1309 mob(String id, double x, double y, double z) {
        class_1309 e = (class_1309) class_7923.field_41177.method_63535(class_2960.method_60656(id)).create();
        e.setPos(x, y, z);
        class_310.method_1551().field_1687.entities.add(e);
        return e;
    }

    private class_742 player(double x, double z) {
        class_742 p = new class_742() {};
        p.setPos(x, 64, z);
        world.entities.add(p);
        return p;
    }

    private List<Look> looks() {
        return mc.networkHandler.connection.sent.stream().filter(p -> p instanceof class_2828.class_2831)
                .map(p -> new Look(Math.round(((class_2828) p).yaw), Math.round(((class_2828) p).pitch), ((class_2828) p).onGround)).toList();
    }

    private record Look(int yaw, int pitch, boolean onGround) {}

    @Test
    void attacksTheNearestHostileInRangeLookingAtItOnlyWhileFlaggedAsTheAura() {
        class_1309 zombie = mob("zombie", 3.5, 64, 0.5);
        mob("skeleton", 0.5, 64, 3.8);
        mob("pig", 1.5, 64, 0.5);
        KillAura aura = new KillAura();
        aura.setEnabled(true);
        aura.tick();
        assertEquals(List.of(new class_636.Attack(zombie)), mc.field_1761.actions);
        assertEquals(List.of(true), seen);
        assertFalse(KillAura.attacking);
        assertEquals(List.of(class_1268.field_5808), mc.field_1724.swings);
        // Standing on the ground, the look packets say so.
        assertEquals(List.of(new Look(-90, 0, true), new Look(0, 0, true)), looks());
    }

    @Test
    void skipsUnchargedUnseenDistantAndFriendlyTargets() {
        KillAura aura = new KillAura();
        aura.setEnabled(true);
        mob("zombie", 4.5, 64, 0.5);
        mob("creeper", 0.5, 64, -2.5);
        world.setBlock(new class_2338(0, 65, -1), class_2246.field_10340.method_9564());
        class_742 mate = player(0.5, 2.5), spectator = player(-1.5, 0.5), creative = player(-1.5, 1.5);
        mate.team = mc.field_1724.team = "red";
        spectator.spectator = true;
        creative.creative = true;
        aura.tick();
        assertTrue(mc.field_1761.actions.isEmpty());
        class_742 enemy = player(2.5, 0.5);
        mc.field_1724.attackCooldown = 0.5f;
        aura.tick();
        assertTrue(mc.field_1761.actions.isEmpty());
        mc.field_1724.attackCooldown = 1f;
        aura.tick();
        assertEquals(List.of(new class_636.Attack(enemy)), mc.field_1761.actions);
        // From the eyes to the eyes: 2 ahead (+z) and 2 down is yaw 0, pitch 45.
        assertArrayEquals(new float[] {0, 45}, KillAura.angles(mob("pig", 0.5, 62, 2.5)), 1e-3f);
    }

    @Test
    void criticalsOnlyKillAuraActsOnTheAurasHitsAlone() {
        CriticalsModule criticals = new CriticalsModule();
        criticals.setEnabled(true);
        for (var s : criticals.settings()) if (s.name.equals("OnlyKillAura")) s.parse("true"); else if (s.name.equals("RequireWeapon")) s.parse("false");
        class_1309 zombie = mob("zombie", 2.5, 64, 0.5);
        mc.field_1761.method_2918(mc.field_1724, zombie);
        assertTrue(mc.networkHandler.connection.sent.isEmpty());
        mc.field_1724.attackCooldown = 1f;  // charged again
        KillAura aura = new KillAura();
        aura.setEnabled(true);
        aura.tick();
        // Off the ground just before the hit, back on it right after.
        assertEquals(List.of(false, true), mc.networkHandler.connection.sent.stream()
                .filter(p -> p instanceof class_2828.class_5911).map(p -> ((class_2828) p).onGround).toList());
    }
}
