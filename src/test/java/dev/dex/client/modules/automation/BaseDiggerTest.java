/*
 * Runs BaseDigger from start to finish on the test world. Its size settings are 3 × 2 × 3, solid
 * stone fills (-2, 63, -2) to (2, 66, 2) around the player at (0.5, 64, 0.5), and an item sits in
 * slot 0. After confirmBox and enabling, the test alternates client ticks and mod ticks until the
 * module switches off or 400 rounds have passed.
 */
package dev.dex.client.modules.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.modules.ModuleDriver;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class BaseDiggerTest {
    @Test
    void clearsTheConfirmedBoxThroughBaritone() {
        BaseDigger digger = new BaseDigger();
        // size-y gets "2" and every other setting whose name starts with "size-" gets "3".
        for (var s : digger.settings()) if (s.name.startsWith("size-")) s.parse(s.name.equals("size-y") ? "2" : "3");
        class_638 world = ModuleDriver.world(0.5, 0.5, digger);
        // 5 × 4 × 5 = 100 stone blocks.
        for (class_2338 p : class_2338.method_10097(new class_2338(-2, 63, -2), new class_2338(2, 66, 2))) ModuleDriver.set(p.method_10263(), p.method_10264(), p.method_10260(), "stone");
        class_310 mc = class_310.method_1551();
        mc.field_1724.method_31548().method_5447(0, new class_1799(class_1802.field_8377));
        digger.confirmBox();
        digger.setEnabled(true);
        // The loop stops early as soon as the module disables itself, which happens when it
        // finishes.
        for (int i = 0; i < 400 && digger.enabled(); i++) {  // the client tick (Baritone's part), then the mod's
            mc.method_1574();
            ModuleDriver.tick();
        }
        assertEquals("[Dex Client] BaseDigger finished the 3 × 2 × 3 base.", ModuleDriver.messages().getLast());
        int stone = 0;
        for (class_2338 p : class_2338.method_10097(new class_2338(-2, 63, -2), new class_2338(2, 66, 2))) if (!world.method_8320(p).method_26215()) stone++;
        // The 3 × 2 × 3 = 18 blocks of the box are dug, so 100 - 18 = 82 remain.
        assertEquals(100 - 18, stone, "the box (-1, 64, -1) to (1, 65, 1) is air, the rest stands");
    }
}
