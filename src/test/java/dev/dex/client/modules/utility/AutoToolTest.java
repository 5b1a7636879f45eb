package dev.dex.client.modules.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.mixin.InteractionAccess;
import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;

import org.junit.jupiter.api.Test;

class AutoToolTest {
    /** The interaction manager as the game has it once Mixin added the invoker. */
    static final class Interaction extends class_636 implements InteractionAccess {
        @Override public void dex$syncSelectedSlot() { method_2911(); }
    }

    @Test
    void switchDelayAppliesToEveryMiningStartWithoutSwitchBack() {
        AutoTool tool = new AutoTool();
        tool.settings().stream().filter(s -> s.name.equals("switch-back")).findFirst().orElseThrow().parse("false");
        tool.settings().stream().filter(s -> s.name.equals("switch-delay")).findFirst().orElseThrow().parse("2");
        ModuleDriver.world(0.5, 0.5, tool);
        ModuleDriver.set(2, 64, 0, "stone");
        class_310 mc = class_310.method_1551();
        mc.field_1761 = new Interaction();
        mc.field_1724.method_31548().method_5447(3, new class_1799(class_1802.field_8377));
        mc.field_1765 = new class_3965(new class_243(2, 64.5, 0.5), class_2350.field_11039, new class_2338(2, 64, 0), false);
        for (int start = 0; start < 2; start++) {
            mc.field_1724.method_31548().method_61496(0);
            mc.field_1690.field_1886.method_23481(true);
            mc.field_1761.method_2910(new class_2338(2, 64, 0), class_2350.field_11039);  // the game attacks the block on the press
            ModuleDriver.tick();
            ModuleDriver.tick();
            assertEquals(0, mc.field_1724.method_31548().method_67532(), "still waiting out the delay, start " + start);
            ModuleDriver.tick();
            assertEquals(3, mc.field_1724.method_31548().method_67532(), "the pickaxe after the delay");
            mc.field_1690.field_1886.method_23481(false);
            ModuleDriver.tick();
        }
    }
}
