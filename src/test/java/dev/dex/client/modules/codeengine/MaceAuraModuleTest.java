package dev.dex.client.modules.codeengine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class MaceAuraModuleTest {
    @Test
    void smashesTheTargetOncePerFallWithTheMace() {
        class_310 mc = class_310.method_1551();
        mc.networkHandler = new class_634();
        mc.field_1687 = new class_638();
        mc.field_1761 = new class_636();
        mc.field_1755 = null;
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 66, 0.5);
        class_1309 zombie = KillAuraTest.mob("zombie", 2.5, 64, 0.5);
        MaceAuraModule module = new MaceAuraModule();
        module.setEnabled(true);
        mc.field_1724.onGround = false;
        mc.field_1724.method_18800(0, -0.5, 0);
        mc.field_1724.field_6017 = 4;
        module.tick();
        assertEquals(List.of(), mc.field_1761.actions);  // no mace in hand
        mc.field_1724.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_49814));
        module.tick();
        module.tick();
        assertEquals(List.of(new class_636.Attack(zombie)), mc.field_1761.actions);
        mc.field_1724.onGround = true;  // landing starts the next combo, with a jump
        module.tick();
        assertEquals(0.8, mc.field_1724.method_18798().field_1351, 1e-9);
        mc.field_1724.onGround = false;
        mc.field_1724.method_18800(0, -0.5, 0);
        mc.field_1724.attackCooldown = 1f;  // charged again during the jump
        module.tick();
        assertEquals(2, mc.field_1761.actions.size());
    }
}
