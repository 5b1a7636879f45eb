/*
 * Checks that ZyronClientMod.registerModules keeps the CAmethystESP already built inside an
 * ImportedAmethystESP wrapper instead of making a second one. The fabric.gameDir property points
 * the registration at a JUnit temporary directory during the call. It is cleared in finally so
 * later tests never see it, even when registration throws.
 */
package dev.dex.client.ported.zyron.client;

import static org.junit.jupiter.api.Assertions.assertSame;

import dev.dex.client.modules.render.ImportedAmethystESP;
import dev.dex.client.ported.zyron.modules.CAmethystESP;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZyronClientModTest {
    @TempDir Path dir;

    @Test
    void registrationKeepsTheAmethystEspTheDexWrapperBuilt() {
        ImportedAmethystESP wrapper = new ImportedAmethystESP();
        System.setProperty("fabric.gameDir", dir.toString());
        try {
            ZyronClientMod.registerModules();
        } finally {
            System.clearProperty("fabric.gameDir");
        }
        // The instance the Dex side toggles is the one the rest of the client reaches.
        assertSame(wrapper.implementation, CAmethystESP.instance());
    }
}
