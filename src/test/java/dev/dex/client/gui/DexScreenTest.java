/*
 * Drives DexScreen with simulated clicks, key presses and typed characters, then checks module
 * state and drawn text. Each test points the game folder at a fresh temporary directory, and
 * DexScreen.modules is replaced to choose which modules the screen lists. The helpers find widgets
 * by their text and, optionally, their y, so one row's > button can be told apart from the others.
 */
package dev.dex.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.module.Module;
import dev.dex.client.modules.ModuleDriver;
import dev.dex.client.modules.alerts.ImportedSpawnerFlagger;
import dev.dex.client.modules.automation.BaseDigger;
import dev.dex.client.modules.world.GeodeFinder;
import dev.dex.client.setting.DexSettings;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DexScreenTest {
    private final class_310 mc = class_310.method_1551();
    private Module geodes;
    private DexScreen screen;

    @BeforeEach
    void open(@TempDir Path dir) {
        // Keeps the settings file of each test inside its own temp folder, so no test reads
        // another test's saves.
        System.setProperty("fabric.gameDir", dir.toString());
        mc.window = new class_1041();
        geodes = new GeodeFinder();
        geodes.ensureKeybind();
        DexScreen.modules = () -> List.of(geodes);
        screen = new DexScreen(null);
        mc.method_1507(screen);
    }

    private class_339 widget(String message, int y) {
        // A y below 0 means any row; otherwise the widget must sit at exactly that y.
        return screen.method_25396().stream().map(c -> (class_339) c)
                .filter(w -> w.method_25369().getString().equals(message) && (y < 0 || w.method_46427() == y)).findFirst().orElseThrow();
    }

    private void click(class_339 w) {
        // Clicks one pixel inside the widget's top-left corner with button 0.
        screen.method_25402(new class_11909(w.method_46426() + 1, w.method_46427() + 1, new class_11910(0, 0)), false);
    }

    private void key(int code) { screen.method_25404(new class_11908(code, 0, 0)); }

    private void type(class_342 field, String text) {
        click(field);
        while (!field.method_1882().isEmpty()) key(259);
        text.chars().forEach(c -> screen.method_25400(new class_11905(c, 0)));
        key(257);
    }

    /**
     * The finder's first setting is its radius, and its last setting is the keybind.
     */
    private int radius() { return (Integer) geodes.settings().getFirst().get(); }

    @Test
    void togglesAModuleAndEditsItsSettingsWhichAreSavedAndReadBack() {
        click(widget("World", -1));
        class_339 row = widget("Geode Finder", -1);
        click(row);
        assertTrue(geodes.enabled());
        // The > button on the Geode Finder row opens that module's settings pane.
        click(widget(">", row.method_46427()));
        type((class_342) widget("radius-blocks", -1), "40");
        assertEquals(40, radius());

        type((class_342) widget("radius-blocks", -1), "99");
        // 99 is outside 8..48, so the radius stays 40 and the screen draws the range message.
        assertEquals(40, radius());
        class_332 frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        assertTrue(frame.texts.contains("radius-blocks: Range: 8..48"), frame.texts.toString());

        click(widget("none", -1));
        // After the none button is clicked, the next key press, 82, becomes the keybind.
        key(82);
        assertEquals(82, geodes.settings().getLast().get());

        GeodeFinder loaded = new GeodeFinder();
        loaded.ensureKeybind();
        // A fresh finder reading the file gets back the enabled state, radius and keybind that the
        // screen saved.
        DexSettings.load(List.of(loaded));
        assertTrue(loaded.enabled());
        assertEquals(40, loaded.settings().getFirst().get());
        assertEquals(82, loaded.settings().getLast().get());
    }

    @Test
    void baseDiggerConfirmsTheBoxItsPaneShowsThenStarts() {
        BaseDigger digger = new BaseDigger();
        DexScreen.modules = () -> List.of(digger);
        // Sets up the world at 0.5, 0.5, around which the pane below reports its box.
        ModuleDriver.world(0.5, 0.5);
        click(widget("Automation", -1));
        click(widget(">", -1));
        class_332 frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        assertTrue(frame.texts.containsAll(List.of("box 16 × 12 × 16", "From -7, 59, -7 to 8, 70, 8")), frame.texts.toString());
        click(widget("BaseDigger", -1));
        // The first click only asks for confirmation, so the module stays off until confirm is
        // clicked and the row is clicked again.
        assertFalse(digger.enabled());
        click(widget("confirm", -1));
        click(widget("BaseDigger", -1));
        // The screen is closed before the tick, after which the digger reports that the first
        // layer's chunks are not loaded.
        key(256);
        digger.tick();
        assertEquals("Move closer: layer 1 chunks are not loaded", digger.status());
    }

    @Test
    void anImportedModuleBindsItsOwnKeyAndStepsAnEnumThroughItsChoices() {
        ImportedSpawnerFlagger flagger = new ImportedSpawnerFlagger();
        flagger.ensureKeybind();
        DexScreen.modules = () -> List.of(flagger);
        click(widget("Alerts", -1));
        click(widget(">", -1));
        click(widget("All", -1));
        // One click on the enum button moves All on to Specific, the next constant.
        assertEquals("Specific", flagger.settings().getFirst().get());
        click(widget("none", -1));
        key(77);
        // The key lands in the imported module's own keybind.
        assertEquals(77, flagger.implementation.keybind.get());
    }

    @Test
    void escapeReturnsToTheParent() {
        DexScreen child = new DexScreen(screen);
        mc.method_1507(child);
        child.method_25404(new class_11908(256, 0, 0));
        // Closing a child screen reopens its parent, and closing the top screen leaves no screen
        // open.
        assertSame(screen, mc.field_1755);
        key(256);
        assertNull(mc.field_1755);
    }
}
