/*
 * Checks that DexSettings.load applies a saved config/dex_client.json to a GeodeFinder. The
 * enabled flag and through-walls load from the file, but radius-blocks 999 is rejected by its
 * setting, so that setting keeps its default of 32.
 */
package dev.dex.client.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.module.Module;
import dev.dex.client.modules.world.GeodeFinder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DexSettingsTest {
    @Test
    void aSavedValueTheSettingRejectsKeepsItsDefaultWhileTheRestLoads(@TempDir Path dir) throws Exception {
        System.setProperty("fabric.gameDir", dir.toString());
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/dex_client.json"), """
                {"Geode Finder": {"enabled": true, "settings": {"radius-blocks": 999, "through-walls": false}}}""");
        Module geodes = new GeodeFinder();
        DexSettings.load(List.of(geodes));
        assertTrue(geodes.enabled());
        // The 32 asserted here is radius-blocks' default, kept because 999 failed.
        assertEquals(32, geodes.settings().get(0).get());
        assertEquals(false, geodes.settings().get(1).get());
    }
}
