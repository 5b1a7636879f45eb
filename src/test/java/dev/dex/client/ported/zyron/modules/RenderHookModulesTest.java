package dev.dex.client.ported.zyron.modules;

import static dev.dex.client.ported.zyron.modules.CameraModulesTest.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderHookModulesTest {
    private final class_310 mc = class_310.method_1551();
    private final class_746 player = new class_746();

    @BeforeEach
    void join() {
        mc.field_1724 = player;
        mc.field_1690 = new class_315();
    }

    @Test
    void toolSizeScalesAndSlidesOnlyYourOwnTool() {
        ModuleToolSize toolSize = new ModuleToolSize(Categories.MAIN);
        class_1799 sword = new class_1799(class_1802.field_8802);
        assertFalse(toolSize.shouldScale(player, sword, null));
        toolSize.setActive(true);
        assertTrue(toolSize.shouldScale(player, sword, null));
        assertFalse(toolSize.shouldScale(player, class_1799.EMPTY, null));
        assertFalse(toolSize.shouldScale(new class_742() {}, sword, null));
        class_4587 matrices = new class_4587();
        toolSize.applyToolScale(matrices);
        assertEquals(0.7f, matrices.method_23760().position.m11());

        // The left arm (-1) a quarter into the swing slides right, level, and forward.
        assertTrue(toolSize.shouldAnimate(null));
        toolSize.applySwingTransform(matrices = new class_4587(), null, -1, 0.25f);
        assertEquals(0.4, matrices.method_23760().position.m30(), 1e-6);
        assertEquals(0.0, matrices.method_23760().position.m31(), 1e-6);
        assertEquals(-0.2 * Math.sin(Math.PI / 4), matrices.method_23760().position.m32(), 1e-6);
        set(toolSize, "swing-amount", "0");
        toolSize.applySwingTransform(matrices = new class_4587(), null, 1, 0.5f);
        assertEquals(0.0, Math.abs(matrices.method_23760().position.m30()) + Math.abs(matrices.method_23760().position.m32()), 1e-9);
        set(toolSize, "custom-swing", "false");
        assertFalse(toolSize.shouldAnimate(null));
        toolSize.setActive(false);
    }

    @Test
    void fakeRolesRenamesOnlyYourOwnTag() {
        ModuleFakeRoles fakeRoles = new ModuleFakeRoles(Categories.MAIN);
        assertFalse(fakeRoles.shouldReplace(player));
        fakeRoles.setActive(true);
        assertTrue(fakeRoles.shouldReplace(player));
        assertFalse(fakeRoles.shouldReplace(new class_742() {}));
        assertEquals("\u00a7c[Owner]\u00a7r Player", fakeRoles.buildLocalNametag(player).getString());
        set(fakeRoles, "role", " ");
        assertEquals("Player", fakeRoles.buildLocalNametag(player).getString());
        fakeRoles.setActive(false);
    }

    @Test
    void skyArtsPicksShippedTexturesWhileOn() {
        ModuleSkyArts skyArts = new ModuleSkyArts(Categories.MAIN);
        assertFalse(ModuleSkyArts.shouldRender());
        skyArts.setActive(true);
        assertTrue(ModuleSkyArts.shouldRender());
        assertEquals("dex_client:textures/sky/starry.png", ModuleSkyArts.selectedSky().texture().toString());
        for (ModuleSkyArts.Sky sky : ModuleSkyArts.Sky.values()) {
            set(skyArts, "sky", sky.name());
            assertNotNull(getClass().getResource("/assets/dex_client/" + ModuleSkyArts.selectedSky().texture().method_12832()), sky.name());
        }
        for (ModuleSkyArts.Artwork artwork : ModuleSkyArts.Artwork.values()) {
            set(skyArts, "artwork", artwork.name());
            if (artwork == ModuleSkyArts.Artwork.None) assertNull(ModuleSkyArts.selectedArtwork());
            else assertNotNull(getClass().getResource("/assets/dex_client/" + ModuleSkyArts.selectedArtwork().texture().method_12832()));
        }
        skyArts.setActive(false);
        assertFalse(ModuleSkyArts.shouldRender());
    }

    @Test
    void fullBrightRaisesTheBrightnessAndPutsYoursBack() {
        mc.field_1690.method_42473().method_41748(0.3);
        ModuleFullBright fullBright = new ModuleFullBright(Categories.MAIN);
        fullBright.setActive(true);
        assertEquals(1.0, mc.field_1690.method_42473().method_41753());
        fullBright.setActive(false);
        assertEquals(0.3, mc.field_1690.method_42473().method_41753());

        // Turned on at start, before the options exist: raised on the first tick with options.
        mc.field_1690 = null;
        fullBright.setActive(true);
        mc.field_1690 = new class_315();
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
        assertEquals(1.0, mc.field_1690.method_42473().method_41753());
        fullBright.setActive(false);
        assertEquals(0.5, mc.field_1690.method_42473().method_41753());
    }

    @Test
    void swingSpeedMovesTheSwingOnByTheSpeedsShare() {
        ModuleSwingSpeed swingSpeed = new ModuleSwingSpeed();
        player.field_6252 = true;
        player.field_6279 = 3;
        ModuleSwingSpeed.onClientTickTail();
        swingSpeed.setActive(true);
        ModuleSwingSpeed.onClientTickTail();
        assertEquals(3, player.field_6279);
        ModuleSwingSpeed.onClientTickTail();
        assertEquals(2, player.field_6279);

        set(swingSpeed, "speed", "2.5");
        ModuleSwingSpeed.onClientTickTail();
        assertEquals(3, player.field_6279);
        ModuleSwingSpeed.onClientTickTail();
        assertEquals(5, player.field_6279);
        set(swingSpeed, "speed", "0.1");
        for (int i = 0; i < 10; i++) ModuleSwingSpeed.onClientTickTail();
        assertEquals(0, player.field_6279);

        player.field_6252 = false;
        player.field_6279 = 4;
        ModuleSwingSpeed.onClientTickTail();
        mc.field_1724 = null;
        ModuleSwingSpeed.onClientTickTail();
        swingSpeed.setActive(false);
        assertEquals(4, player.field_6279);
    }

    @Test
    void swingSpeedSpeedsAStartedSwing() {
        ModuleSwingSpeed swingSpeed = new ModuleSwingSpeed();
        set(swingSpeed, "speed", "2");
        swingSpeed.setActive(true);
        player.method_6104(class_1268.field_5808);
        int ticks = 0;
        // Each tick the player's movement tick moves the swing on by one, then the tick hook by speed - 1.
        for (; player.field_6252 && ticks < 10; ticks++) {
            player.method_6007();
            ModuleSwingSpeed.onClientTickTail();
        }
        swingSpeed.setActive(false);
        assertEquals(4, ticks, "a 6-tick swing ends on the 7th tick at speed 1");
    }
}
