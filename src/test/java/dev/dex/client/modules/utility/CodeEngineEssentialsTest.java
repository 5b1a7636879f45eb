package dev.dex.client.modules.utility;

import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class CodeEngineEssentialsTest {
    @Test
    void autoEatLeavesTheUseKeyToThePlayerWhenNotEating() {
        ModuleDriver.world(0, 0, new CodeEngineEssentials.AutoEat());
        class_310 mc = class_310.method_1551();
        mc.field_1690.field_1904.method_23481(true);
        ModuleDriver.tick();
        assertTrue(mc.field_1690.field_1904.method_1434(), "the player's own use key stays held");
    }
}
