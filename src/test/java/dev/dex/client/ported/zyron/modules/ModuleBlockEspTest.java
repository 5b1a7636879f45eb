package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockColorSetting;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModuleBlockEspTest {
    private static final class_2680 DEBRIS = class_2246.field_22109.method_9564();
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private final class_310 mc = class_310.method_1551();
    private final ModuleBlockEsp esp = new ModuleBlockEsp(Categories.MAIN);
    private final class_2338 near = new class_2338(3, 20, 5);
    private final class_2338 deep = new class_2338(40, -60, 5);

    @BeforeEach
    void joinWorld() {
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, 64, 0.5);
        mc.field_1687.setBlock(near, DEBRIS);
        mc.field_1687.setBlock(deep, DEBRIS);
        mc.field_1687.setBlock(new class_2338(4, 20, 5), STONE);
        esp.setActive(true);
    }

    @AfterEach
    void leave() {
        esp.setActive(false);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
    }

    private void update(class_2338 pos, class_2680 state) {
        class_2680 old = mc.field_1687.method_8320(pos);
        mc.field_1687.setBlock(pos, state);
        Zyron.EVENT_BUS.post(new BlockUpdateEvent(pos, old, state));
    }

    @Test
    void findsSelectedBlocksAndDrawsThemInTheirColorTintedBelowDeepslate() {
        // 17 x 17 chunks in range at 4 a tick.
        ticks(73);
        assertEquals(Map.of(near, class_2246.field_22109, deep, class_2246.field_22109), esp.found());

        Set<Integer> sideColors = new HashSet<>();
        class_4588 vertices = new class_4588() {
            @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) { return this; }
            @Override public class_4588 method_39415(int argb) { sideColors.add(argb); return this; }
        };
        Zyron.EVENT_BUS.post(new Render3dEvent(new class_4587(), new class_4597() {
            @Override public class_4588 method_73477(class_1921 layer) { return layer == class_12249.method_76023() ? vertices : new class_4588.Counting(); }
        }, class_243.field_1353, 1f));
        // Fill alpha 50 on the default (255, 130, 40); below y -58 the deepslate tint replaces it.
        assertEquals(Set.of(0x32FF8228, 0x3228B4FF), sideColors);
    }

    @Test
    void blockUpdatesChunksRangeAndSelectionKeepTheResultsCurrent() {
        ticks(73);
        update(near, AIR);
        class_2338 placed = new class_2338(6, 30, 6);
        update(placed, DEBRIS);
        class_2338 arrived = new class_2338(5 * 16, 0, 5 * 16);
        mc.field_1687.setBlock(arrived, DEBRIS);
        Zyron.EVENT_BUS.post(new ChunkEvent(mc.field_1687.method_2935().method_12126(5, 5, false)));
        assertEquals(Set.of(placed, deep, arrived), esp.found().keySet());

        // Range 1 drops chunk (2, 0) and (5, 5) at the next tick.
        esp.settings.getDefaultGroup().forEach(setting -> { if (setting.name.equals("range")) setting.parse("1"); });
        ticks(1);
        assertEquals(Set.of(placed), esp.found().keySet());

        // Selecting other blocks rescans from scratch.
        esp.settings.getDefaultGroup().forEach(setting -> {
            if (setting instanceof BlockColorSetting blocks) blocks.set(Map.<class_2248, BlockColor>of(class_2246.field_10340, new BlockColor(9, 9, 9)));
        });
        ticks(3);
        assertEquals(Set.of(new class_2338(4, 20, 5)), esp.found().keySet());
    }
}
