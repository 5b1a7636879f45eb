package dev.dex.client.ported.zyron.modules;

import static dev.dex.client.ported.zyron.modules.ModuleTestSupport.set;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class ModuleZyronSpawnerProtectTest {
    @Test
    void leavesASpawnerOutOfReachAndOpensTheEnderChestSneakingNotJumping() throws InterruptedException {
        class_310 mc = class_310.method_1551();
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 64, 0.5);
        mc.field_1761 = new class_636();
        mc.field_1687.entities.add(mc.field_1724);
        class_742 enemy = new class_742() {};
        enemy.name = "Intruder";
        enemy.setPos(10.5, 64, 0.5);
        mc.field_1687.entities.add(enemy);
        mc.field_1687.setBlock(new class_2338(1, 64, 0), class_2246.field_10443.method_9564());
        // Five blocks east: within the searched sphere, but beyond the 4.5 block reach.
        mc.field_1687.setBlock(new class_2338(5, 64, 0), class_2246.field_10260.method_9564());
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        pickaxe.enchantments.put(mc.field_1687.method_30349().method_30530(class_7924.field_41265).method_29107(class_1893.field_9099), 1);
        mc.field_1724.method_31548().method_5447(0, pickaxe);

        ModuleZyronSpawnerProtect protect = new ModuleZyronSpawnerProtect();
        set(protect, "store-in-e-chest", "true");
        set(protect, "confirmation-delay-ms", "250");
        protect.setActive(true);
        try {
            // Seen the enemy, nothing in reach to mine: waits out the confirmation delay.
            Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
            Thread.sleep(300);
            // Confirmed, walks to the chest beside it, then three calls that only release keys.
            for (int i = 0; i < 5; i++) Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
            assertFalse(mc.field_1690.field_1832.method_1434());
            // The fourth call in front of the chest clicks it with sneak held.
            Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
            assertTrue(mc.field_1690.field_1832.method_1434(), "sneak held");
            assertFalse(mc.field_1690.field_1903.method_1434(), "jump not held");
        } finally {
            protect.setActive(false);
        }
    }
}
