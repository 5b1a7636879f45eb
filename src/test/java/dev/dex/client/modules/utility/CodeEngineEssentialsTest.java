/*
 * Tests drive two CodeEngineEssentials modules through ModuleDriver. ModuleDriver.world sets up a
 * world with the module installed, and ModuleDriver.tick runs one client tick. The assertions then
 * read the client singleton's key bindings, the inventory's selected slot and the player's sprint
 * flag. AutoEat is checked both when it should stay out of the way and when it must switch food
 * slots as stacks run out. Sprint is checked across alternating client ticks and player movement
 * ticks.
 */
package dev.dex.client.modules.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class CodeEngineEssentialsTest {
    @Test
    void autoEatLeavesTheUseKeyToThePlayerWhenNotEating() {
        ModuleDriver.world(0, 0, new CodeEngineEssentials.AutoEat());
        class_310 mc = class_310.method_1551();
        // The test itself holds the use key, standing in for the player. With no food in reach,
        // AutoEat's tick must not release it.
        mc.field_1690.field_1904.method_23481(true);
        ModuleDriver.tick();
        assertTrue(mc.field_1690.field_1904.method_1434(), "the player's own use key stays held");
    }

    @Test
    void autoEatMovesToTheNextFoodWhenTheEatenStackRunsOutAndStopsWithoutFood() {
        ModuleDriver.world(0, 0, new CodeEngineEssentials.AutoEat());
        class_310 mc = class_310.method_1551();
        mc.field_1761 = new AutoToolTest.Interaction();
        // A food level of 10 is below full, so AutoEat has a reason to eat the food placed next.
        mc.field_1724.method_7344().foodLevel = 10;
        mc.field_1724.method_31548().method_5447(2, new class_1799(class_1802.field_8463));
        mc.field_1724.method_31548().method_5447(5, new class_1799(class_1802.field_8367));
        ModuleDriver.tick();
        // Slot 5 wins over slot 2 even though slot 2 comes first, so the choice follows the kind
        // of food, not the slot order.
        assertEquals(5, mc.field_1724.method_31548().method_67532(), "the enchanted golden apple first");
        // Emptying slot 5 stands for finishing that stack; on the next tick AutoEat must move to
        // the remaining food in slot 2.
        mc.field_1724.method_31548().method_5447(5, class_1799.EMPTY);
        ModuleDriver.tick();
        assertEquals(2, mc.field_1724.method_31548().method_67532(), "then the golden apple");
        mc.field_1724.method_31548().method_5447(2, class_1799.EMPTY);
        ModuleDriver.tick();
        // With both food slots empty, the selection goes back to 0, the slot held before eating
        // began. The use key AutoEat had pressed is also let go.
        assertEquals(0, mc.field_1724.method_31548().method_67532(), "no food left: the slot held before");
        assertFalse(mc.field_1690.field_1904.method_1434(), "and the use key released");
    }

    @Test
    void sprintKeepsSprintingWhileMovingForward() {
        ModuleDriver.world(0, 0, new CodeEngineEssentials.Sprint());
        class_310 mc = class_310.method_1551();
        // Only the forward key is pressed and the sprint key never is, so any sprinting must come
        // from the module.
        mc.field_1690.field_1894.method_23481(true);
        for (int i = 0; i < 3; i++) {  // the client tick, then the player's movement tick, as the game runs them
            ModuleDriver.tick();
            mc.field_1724.method_6007();
        }
        assertTrue(mc.field_1724.method_5624(), "the sprint key is not held, yet the player sprints");
        // After forward is released, a movement tick alone, with no client tick between, is enough
        // to end the sprint.
        mc.field_1690.field_1894.method_23481(false);
        mc.field_1724.method_6007();
        assertFalse(mc.field_1724.method_5624(), "stopping stops the sprint");
    }
}
