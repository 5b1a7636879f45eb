package dev.dex.client.modules.render;

import static dev.dex.client.modules.ModuleDriver.hud;
import static dev.dex.client.modules.ModuleDriver.messages;
import static dev.dex.client.modules.ModuleDriver.set;
import static dev.dex.client.modules.ModuleDriver.tick;
import static dev.dex.client.modules.ModuleDriver.world;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dex.client.render.WorldOverlay;

import java.util.List;

import org.junit.jupiter.api.Test;

class RenderModulesTest {
    // CodeModules register with CodeRender when made, so they are made once.
    private static final CodeEngineScanners.BedEsp BEDS = new CodeEngineScanners.BedEsp();
    private static final CodeEngineScanners.PortalEsp PORTALS = new CodeEngineScanners.PortalEsp();
    private static final CodeEngineScanners.CauldronEsp CAULDRONS = new CodeEngineScanners.CauldronEsp();

    @Test
    void chunkMarkerMarksThePlayersChunkAndLoadedNeighbours() {
        ChunkMarker marker = new ChunkMarker();
        world(40.5, -8.5, marker);
        set(40, 0, -8, "stone");  // chunk 2, -1
        set(50, 0, -8, "stone");  // chunk 3, -1; chunk 1, -1 stays unloaded
        set(100, 0, -8, "stone"); // chunk 6, -1, beyond the radius
        tick();
        assertEquals("Chunk 2, -1 (at 8, 7 in it)", marker.status());
        List<WorldOverlay.Outline> outlines = marker.outlines();
        assertEquals(List.of(0xFF55E0FF, 0x7055E0FF), outlines.stream().map(WorldOverlay.Outline::argb).toList());
        assertEquals(List.of(32.0, 48.0), outlines.stream().map(o -> o.box().field_1323).toList());
        marker.settings().stream().filter(s -> s.name.equals("radius-chunks")).findFirst().orElseThrow().parse("0");
        assertEquals(1, marker.outlines().size());
    }

    @Test
    void amethystHighlightOutlinesAmethystAndDropsWhatIsGone() {
        AmethystHighlight highlight = new AmethystHighlight();
        world(0.5, 0.5, highlight);
        set(2, 30, 2, "budding_amethyst");
        set(3, 30, 2, "amethyst_block");
        set(4, 30, 2, "amethyst_cluster");
        set(5, 30, 2, "calcite");
        set(60, 30, 2, "amethyst_block");  // beyond 32 blocks
        tick();
        assertEquals("3 found in 1 loaded chunks", highlight.status());
        assertEquals(List.of(0xFFE070FF, 0xC09A5CFF, 0xC09A5CFF), highlight.outlines().stream().map(WorldOverlay.Outline::argb).toList());
        highlight.settings().stream().filter(s -> s.name.equals("include-clusters")).findFirst().orElseThrow().parse("false");
        set(3, 30, 2, "stone");
        assertEquals(1, highlight.outlines().size());
    }

    @Test
    void spawnerTagsListSpawnersNearestFirstOnTheHud() {
        SpawnerTags tags = new SpawnerTags();
        world(0.5, 0.5, tags);
        set(10, 64, 0, "trial_spawner");
        set(0, 64, 3, "spawner");
        set(0, 64, 40, "spawner");  // beyond 32 blocks
        tick();
        assertEquals(List.of("Spawner 3m  0, 64, 3", "Trial Spawner 10m  10, 64, 0"), hud());
        tags.settings().stream().filter(s -> s.name.equals("max-tags")).findFirst().orElseThrow().parse("1");
        assertEquals(List.of("Spawner 3m  0, 64, 3"), hud());
    }

    @Test
    void blockNotifierAnnouncesEachChosenBlockOnce() {
        BlockNotifier notifier = new BlockNotifier();
        world(0.5, 0.5, notifier);
        set(4, 10, 4, "obsidian");
        set(6, 10, 4, "obsidian");
        set(8, 10, 4, "stone");
        tick();
        assertEquals("Set block IDs first (e.g. obsidian)", notifier.status());
        var ids = notifier.settings().stream().filter(s -> s.name.equals("block-ids")).findFirst().orElseThrow();
        ids.parse("air, no_such_block");
        tick();
        assertEquals("No known block IDs", notifier.status());
        ids.parse(" minecraft:obsidian ,air");
        tick();
        tick();
        assertEquals(List.of("[Dex Client] obsidian found: 4, 10, 4 (+1 more)"), messages());
        assertEquals(2, notifier.outlines().size());
        ids.parse("obsidian,stone");  // a changed list scans again at once; only the new match is announced
        tick();
        assertEquals("[Dex Client] stone found: 8, 10, 4", messages().getLast());
        assertEquals(2, messages().size());
    }

    @Test
    void eachCodeEngineScannerFindsOnlyItsOwnBlocks() {
        world(0.5, 0.5, BEDS, PORTALS, CAULDRONS);
        set(1, 64, 1, "red_bed");
        set(1, 64, 2, "red_bed");
        set(3, 64, 1, "nether_portal");
        set(4, 64, 1, "end_gateway");
        set(5, 64, 1, "end_portal");
        set(6, 64, 1, "cauldron");
        set(7, 64, 1, "lava_cauldron");
        set(8, 64, 1, "stone");
        tick();
        assertEquals(List.of("2 found in 1 loaded chunks", "3 found in 1 loaded chunks", "2 found in 1 loaded chunks"),
                List.of(BEDS.status(), PORTALS.status(), CAULDRONS.status()));
    }
}
