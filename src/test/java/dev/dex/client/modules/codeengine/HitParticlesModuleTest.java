/*
 * Tests HitParticlesModule with a fresh network handler, world, interaction manager and player at
 * (0.5, 64, 0.5) before each test. The first test traces one burst: 8 particles start at the
 * target's centre and are 0.15 from it after one tick. All 8 are still there after 11 ticks and
 * all are gone after the 12th. The second test checks that onAttack adds nothing while the module
 * is disabled or there is no world, and that disabling clears the particles.
 */
package dev.dex.client.modules.codeengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HitParticlesModuleTest {
    private final class_310 mc = class_310.method_1551();

    @BeforeEach
    void world() {
        mc.networkHandler = new class_634();
        mc.field_1687 = new class_638();
        mc.field_1761 = new class_636();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 64, 0.5);
    }

    @Test
    void aHitBurstsParticlesFromTheTargetsCentreThatFlyOutAndExpire() {
        HitParticlesModule module = new HitParticlesModule();
        module.setEnabled(true);
        class_1309 zombie = KillAuraTest.mob("zombie", 2.5, 64, 0.5);
        // The call goes through the static instance, so the test relies on it pointing at this
        // module after setEnabled(true).
        HitParticlesModule.instance.onAttack(zombie);
        // The zombie stands at y 64, and the expected centre is 0.9 above that.
        class_243 centre = new class_243(2.5, 64.9, 0.5);
        assertEquals(8, module.particles.size());
        assertTrue(module.particles.stream().allMatch(p -> p.pos().method_1025(centre) < 1e-9));
        module.tick();
        // method_1025 is square-rooted here, so every particle has moved exactly 0.15 from the
        // centre in one tick.
        assertTrue(module.particles.stream().allMatch(p -> Math.abs(Math.sqrt(p.pos().method_1025(centre)) - 0.15) < 1e-6));
        // This makes 11 ticks in all with every particle left; the next tick removes all 8
        // together.
        for (int i = 0; i < 10; i++) module.tick();
        assertEquals(8, module.particles.size());
        module.tick();
        assertTrue(module.particles.isEmpty());
    }

    @Test
    void nothingBurstsWhileDisabledOrWithoutAWorldAndDisablingClears() {
        HitParticlesModule module = new HitParticlesModule();
        class_1309 zombie = KillAuraTest.mob("zombie", 2.5, 64, 0.5);
        module.onAttack(zombie);
        assertTrue(module.particles.isEmpty());
        module.setEnabled(true);
        module.onAttack(zombie);
        // These particles came from an attack while enabled, and disabling must remove them.
        module.setEnabled(false);
        assertTrue(module.particles.isEmpty());
        module.setEnabled(true);
        // Enabled but with no world: onAttack must still add nothing.
        mc.field_1687 = null;
        module.onAttack(zombie);
        assertTrue(module.particles.isEmpty());
    }
}
