/*
 * Checks that LitematicaBridge detects Litematica through a fabric.mod.json with the id
 * litematica, found on the thread's context class loader. It also checks that a schematic world
 * set after the first query is still picked up and read. SchematicWorld gives stone for every
 * position.
 */
package dev.dex.client.modules.automation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fi.dy.masa.litematica.world.SchematicWorldHandler;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LitematicaBridgeTest {
    /** A schematic world: stone everywhere. */
    public static final class SchematicWorld {
        public class_2680 getBlockState(class_2338 pos) { return class_2246.field_10340.method_9564(); }
    }

    @Test
    void aSchematicLoadedAfterTheFirstQueryIsRead(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("fabric.mod.json"), "{\"id\": \"litematica\"}");
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        // The temporary directory goes in front through a URLClassLoader whose parent is the old
        // loader, so the mod json can be found there.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, before));
        try {
            // This first query runs before any world is set, so available() must not keep that
            // false answer.
            assertFalse(LitematicaBridge.available(), "no schematic loaded yet");
            SchematicWorldHandler.world = new SchematicWorld();
            assertTrue(LitematicaBridge.available());
            assertSame(class_2246.field_10340.method_9564(), LitematicaBridge.stateAt(new class_2338(1, 2, 3)));
        } finally {
            Thread.currentThread().setContextClassLoader(before);
            SchematicWorldHandler.world = null;
        }
    }
}
