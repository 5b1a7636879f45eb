package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class ModuleRelogBypassTest {
    private final class_310 mc = class_310.method_1551();
    private boolean homeSet;

    /** A server menu: a titled screen of buttons, each running the server's answer. */
    private static final class Menu extends class_437 {
        private final Map<String, Runnable> buttons = new LinkedHashMap<>();

        Menu(String title, String... labels) {
            super(class_2561.method_43470(title));
            for (String label : labels) buttons.put(label, () -> {});
        }

        Menu on(String label, Runnable answer) {
            buttons.put(label, answer);
            return this;
        }

        @Override
        protected void method_25426() {
            int y = 0;
            for (var button : buttons.entrySet()) {
                method_37063(new class_4264(0, y += 20, 100, 14, class_2561.method_43470(button.getKey())) {
                    @Override public void method_25306(class_11907 input) { button.getValue().run(); }
                });
            }
        }
    }

    private Menu homes() {
        if (!homeSet) return new Menu("Homes").on("New Home", () -> { homeSet = true; mc.method_1507(homes()); });
        return new Menu("Homes").on("Home 3", () -> mc.method_1507(new Menu("Home 3", "Teleport")
                .on("Delete", () -> mc.method_1507(new Menu("Delete Home 3", "Cancel").on("Delete", () -> homeSet = false)))));
    }

    @Test
    void withAServerThatAnswersAtOnceARefusedCommandIsSentAgainAndTheSequenceEnds() throws InterruptedException {
        mc.field_1687 = new class_638();
        mc.field_1724 = new class_746();
        mc.field_1724.setPos(0.5, -5, 0.5);
        mc.field_1761 = new class_636();
        mc.field_1755 = null;
        // The server opens its menus and teleports within the tick the command goes out.
        class_634 server = mc.networkHandler = new class_634() {
            @Override public void method_45730(String command) {
                super.method_45730(command);
                switch (command) {
                    case "home" -> mc.method_1507(homes());
                    case "rtp" -> mc.field_1724.setPos(500.5, 80, 500.5);
                    case "home 3" -> mc.field_1724.setPos(0.5, -5, 0.5);
                    default -> {}
                }
            }
        };
        ModuleRelogBypass module = new ModuleRelogBypass();
        module.setActive(true);
        try {
            // ClientActions allows one command a second, so the sequence takes a few seconds.
            for (int tick = 0; tick < 120 && !ModuleTestSupport.chat().toString().contains("complete"); tick++) {
                Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
                Thread.sleep(50);
            }
        } finally {
            module.setActive(false);
        }
        assertEquals(List.of("home", "rtp", "home 3", "home"), server.commands);
        assertTrue(ModuleTestSupport.chat().getLast().contains("Relog Bypass is complete"), ModuleTestSupport.chat().toString());
        assertFalse(homeSet);
    }
}
