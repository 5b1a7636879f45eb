package dev.dex.client.modules.utility;

import static org.junit.jupiter.api.Assertions.assertFalse;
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

    @Test
    void sprintKeepsSprintingWhileMovingForward() {
        ModuleDriver.world(0, 0, new CodeEngineEssentials.Sprint());
        class_310 mc = class_310.method_1551();
        mc.field_1690.field_1894.method_23481(true);
        for (int i = 0; i < 3; i++) {  // the client tick, then the player's movement tick, as the game runs them
            ModuleDriver.tick();
            mc.field_1724.method_6007();
        }
        assertTrue(mc.field_1724.method_5624(), "the sprint key is not held, yet the player sprints");
        mc.field_1690.field_1894.method_23481(false);
        mc.field_1724.method_6007();
        assertFalse(mc.field_1724.method_5624(), "stopping stops the sprint");
    }
}
