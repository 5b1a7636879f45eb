package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyCommandModulesTest {
    private static final int KEY_H = 72;
    private final class_310 mc = class_310.method_1551();
    private final List<Module> modules = new ArrayList<>();

    @BeforeEach
    void world() {
        // A new connection also starts ClientActions' command throttle afresh.
        mc.networkHandler = new class_634();
        mc.window = new class_1041();
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1755 = null;
    }

    @AfterEach
    void off() {
        modules.forEach(module -> module.setActive(false));
    }

    private <T extends Module> T on(T module, String... settings) {
        for (int i = 0; i < settings.length; i += 2) {
            for (Setting<?> setting : module.settings.getDefaultGroup()) {
                if (setting.name.equals(settings[i])) assertTrue(setting.parse(settings[i + 1]));
            }
        }
        module.setActive(true);
        modules.add(module);
        return module;
    }

    private static void keyEvent() {
        Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
    }

    @Test
    void homesetterSetsTheChosenHomeOnKeyPress() {
        on(new ModuleKeyHomesetter(Categories.MAIN), "activation-key", "72", "home", "2");
        keyEvent();
        mc.window.press(KEY_H);
        keyEvent();
        assertEquals(List.of("sethome 2"), mc.networkHandler.commands);
    }

    @Test
    void rtpSendsRtpWithTheRegionOnKeyPress() {
        on(new ModuleKeyRtp(Categories.MAIN), "activation-key", "72", "region", "east");
        mc.window.press(KEY_H);
        keyEvent();
        assertEquals(List.of("rtp east"), mc.networkHandler.commands);
    }

    @Test
    void onlyAFreshPressOutsideScreensSendsAndNoRegionSendsRtpAlone() {
        // Held since before enabling: not a press.
        mc.window.press(KEY_H);
        on(new ModuleKeyRtp(Categories.MAIN), "activation-key", "72");
        keyEvent();
        mc.window.release(KEY_H);
        keyEvent();
        mc.window.press(KEY_H);
        keyEvent();
        assertEquals(List.of("rtp"), mc.networkHandler.commands);
        // Still held on a new connection (no throttle): nothing more.
        class_634 next = mc.networkHandler = new class_634();
        keyEvent();
        mc.window.release(KEY_H);
        keyEvent();
        mc.field_1755 = new class_490(mc.field_1724);
        mc.window.press(KEY_H);
        keyEvent();
        assertEquals(List.of(), next.commands);
    }
}
