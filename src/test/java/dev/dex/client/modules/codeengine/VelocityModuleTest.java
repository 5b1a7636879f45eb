package dev.dex.client.modules.codeengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VelocityModuleTest {
    private final class_310 mc = class_310.method_1551();
    private final class_243 knock = new class_243(4, 5, 6);

    @BeforeEach
    void world() {
        mc.networkHandler = new class_634();
        mc.field_1687 = new class_638();
        mc.field_1761 = new class_636();
        mc.field_1724 = new class_746();
        mc.field_1724.method_18800(1, 2, 3);
    }

    @Test
    void antiKnockbackKeepsTheVelocityOnCancelledAxesAndAddsNothingOnThemFromExplosions() {
        AntiKnockbackModule module = new AntiKnockbackModule();
        module.setEnabled(true);
        assertEquals(new class_243(1, 2, 3), VelocityModule.transform(knock, false));
        assertEquals(class_243.field_1353, VelocityModule.transform(knock, true));
        module.vertical.parse("false");
        assertEquals(new class_243(1, 5, 3), VelocityModule.transform(knock, false));
        assertEquals(new class_243(0, 5, 0), VelocityModule.transform(knock, true));
        module.vertical.parse("true");
        module.horizontal.parse("false");
        assertEquals(new class_243(4, 2, 6), VelocityModule.transform(knock, false));
        assertEquals(new class_243(4, 0, 6), VelocityModule.transform(knock, true));
    }

    @Test
    void knockbackPassesUnchangedWhileAntiKnockbackIsOffOrWaitingForAWorld() {
        AntiKnockbackModule module = new AntiKnockbackModule();
        assertSame(knock, VelocityModule.transform(knock, false));
        module.setEnabled(true);
        mc.field_1724 = null;
        assertSame(knock, VelocityModule.transform(knock, false));
        assertSame(knock, VelocityModule.transform(knock, true));
    }
}
