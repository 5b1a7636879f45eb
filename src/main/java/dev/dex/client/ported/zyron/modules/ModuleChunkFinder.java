/*
 * Finds 11x11-chunk areas near the player in which every chunk is loaded and free of amethyst
 * blocks, and draws a flat box and optional tracer on each area's center chunk. Loaded chunks
 * within 32 chunks of the player are queued ring by ring outward and scanned a batch per tick into
 * chunkAmethystState. Chunk and block-update events keep that map current. A dirty flag, set by
 * any change to the map, lets the tick handler rebuild the centers set at most every 8 ticks, and
 * the render handler only reads that set. Enabling, disabling or leaving the world wipes all
 * state.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class ModuleChunkFinder extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Half-width of an area in chunks, so an area spans areaChunkSpan = 5*2+1 = 11 chunks per side
     * around its center chunk.
     */
    private static final int areaRadius = 5;
    private static final int areaChunkSpan = areaRadius * 2 + 1;
    /**
     * Chebyshev radius, in chunks, of the square around the player that is scanned and kept;
     * chunks outside it are dropped from every structure.
     */
    private static final int chunkScanRadius = 32;
    private static final int maxQueuedChunks = 24;
    private static final int chunksProcessedPerTick = 8;
    private static final double renderY = 60.0;
    /**
     * Built once at class load from the block registry; only these blocks count as amethyst.
     */
    private static final Set<class_2248> amethystBlocks = collectAmethystBlocks();

    private final Setting<Boolean> tracers = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("tracers")
            .description("Draw a tracer to every detected empty-amethyst center.")
            .defaultValue(true)
            .build());

    private final Setting<BlockColor> color = this.settings.getDefaultGroup().add(new ColorSetting.Builder()
            .name("color")
            .description("Color of marked chunks and their tracers.")
            .defaultValue(new BlockColor(0x9A, 0x43, 0xFF))
            .build());

    /**
     * Packed chunk position mapped to whether that chunk holds at least one amethyst block; a
     * missing key means the chunk is not known yet, and that blocks any area covering it.
     */
    private final Map<Long, Boolean> chunkAmethystState = new HashMap<>();
    /**
     * Packed positions of the center chunks of amethyst-free areas, refilled by rebuildCenters and
     * read by the render handler.
     */
    private final Set<Long> centers = new HashSet<>();
    /**
     * Chunks waiting to be scanned, in FIFO order; queuedChunkKeys mirrors it so a chunk is queued
     * at most once.
     */
    private final ArrayDeque<class_1923> pendingChunks = new ArrayDeque<>();
    private final Set<Long> queuedChunkKeys = new HashSet<>();
    /**
     * World instance the state was built for, compared by identity each tick to detect a world
     * switch.
     */
    private Object world;
    /**
     * Integer.MIN_VALUE acts as a sentinel, so the first tick after a reset always sees a chunk
     * change and triggers a full rescan.
     */
    private int playerChunkX = Integer.MIN_VALUE;
    private int playerChunkZ = Integer.MIN_VALUE;
    private int rebuildTicks;
    private int cleanupTicks;
    /**
     * Set whenever chunkAmethystState gains, loses or changes an entry, or the player moves;
     * cleared when centers are rebuilt.
     */
    private boolean dirty;
    /**
     * No packed 24-bit RGB value can equal this sentinel, so the first refreshColors call always
     * builds the colors.
     */
    private int lastColorRgb = Integer.MIN_VALUE;
    private Color fillColor = new Color(0x9A, 0x43, 0xFF, 52);
    private Color lineColor = new Color(0x9A, 0x43, 0xFF, 230);
    private Color tracerColor = new Color(0x9A, 0x43, 0xFF, 230);

    public ModuleChunkFinder(Category category) {
        super(category, "chunk-finder", "Marks the center of fully loaded 11x11 chunk areas containing no amethyst blocks.");
    }

    @Override
    public void onActivate() {
        this.clearState();
    }

    @Override
    public void onDeactivate() {
        this.clearState();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (this.mc.field_1687 == null || this.mc.field_1724 == null) {
            this.clearState();
            return;
        }
        // A new world instance means all cached chunk data belongs to another world, so it is
        // discarded before the new one is tracked.
        if (this.world != this.mc.field_1687) {
            this.clearState();
            this.world = this.mc.field_1687;
        }

        class_1923 playerChunk = this.mc.field_1724.method_31476();
        if (this.playerChunkX != playerChunk.field_9181 || this.playerChunkZ != playerChunk.field_9180) {
            this.playerChunkX = playerChunk.field_9181;
            this.playerChunkZ = playerChunk.field_9180;
            this.rescanChunks();
        } else if (this.pendingChunks.isEmpty() && this.chunkAmethystState.isEmpty()) {
            this.rescanChunks();
        }

        this.processPendingChunks();

        // Rebuilds happen at most every 8 ticks, so many chunk updates are batched into one
        // rebuild.
        this.rebuildTicks++;
        if (this.rebuildTicks >= 8) {
            this.rebuildTicks = 0;
            if (this.dirty)
                this.rebuildCenters();
        }

        this.cleanupTicks++;
        if (this.cleanupTicks >= 20) {
            this.cleanupTicks = 0;
            this.cleanupUnloaded();
        }
    }

    /**
     * Scans a chunk reported by a chunk event right away instead of queueing it, as long as it
     * lies within the scan square.
     */
    @SubscribeEvent
    private void onChunk(ChunkEvent event) {
        if (this.mc.field_1687 == null || this.mc.field_1724 == null)
            return;
        class_1923 chunkPos = event.chunk().method_12004();
        if (this.isWithinRange(chunkPos.field_9181, chunkPos.field_9180)) {
            this.updateChunkState(event.chunk());
        }
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        if (this.mc.field_1687 == null || this.mc.field_1724 == null)
            return;
        // Only a change between amethyst and non-amethyst can flip a chunk's state, so all other
        // block updates are ignored.
        boolean oldAmethyst = isAmethystBlock(event.oldState);
        boolean newAmethyst = isAmethystBlock(event.newState);
        if (oldAmethyst == newAmethyst)
            return;

        class_1923 chunkPos = new class_1923(event.pos);
        // The chunk is queued rather than rescanned at once, so several updates to one chunk
        // before it is processed cost a single scan.
        if (this.isWithinRange(chunkPos.field_9181, chunkPos.field_9180)) this.queueChunk(chunkPos.field_9181, chunkPos.field_9180);
    }

    /**
     * For each center chunk, draws a thin box from Y 55 to 55.12, inset one block from the chunk
     * edges, plus a tracer to its middle when enabled. For chunkX = -2 the box runs from X -31 to
     * -17 and the tracer aims at X -24.
     */
    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        // Skips drawing while the centers may still belong to a previous world, since world is
        // only updated on the next tick.
        if (this.mc.field_1687 == null || this.world != this.mc.field_1687) return;
        this.refreshColors();
        boolean showTracers = Boolean.TRUE.equals(this.tracers.get());
        for (long packed : this.centers) {
            int chunkX = class_1923.method_8325(packed);
            int chunkZ = class_1923.method_8332(packed);
            double minX = chunkX * 16.0 + 1.0;
            double minZ = chunkZ * 16.0 + 1.0;
            double maxX = (chunkX + 1) * 16.0 - 1.0;
            double maxZ = (chunkZ + 1) * 16.0 - 1.0;
            event.renderer.stableBox(minX, 55.0, minZ, maxX, 55.12, maxZ, fillColor, lineColor, DrawMode.Both);
            if (showTracers) {
                event.renderer.stableTracer(new class_243((minX + maxX) * 0.5, 55.18, (minZ + maxZ) * 0.5), tracerColor, 0.9f);
            }
        }
    }

    /**
     * Rebuilds the three draw colors only when the setting's RGB changes, packing it as
     * r<<16|g<<8|b; the default 0x9A,0x43,0xFF packs to 0x9A43FF. Fill, outline and tracer share
     * that RGB with alphas 72, 255 and 220.
     */
    private void refreshColors() {
        BlockColor blockColor = this.color.get();
        int rgb = blockColor.r << 16 | blockColor.g << 8 | blockColor.b;
        if (rgb == this.lastColorRgb)
            return;
        this.lastColorRgb = rgb;
        this.fillColor = new Color(blockColor.r, blockColor.g, blockColor.b, 72);
        this.lineColor = new Color(blockColor.r, blockColor.g, blockColor.b, 255);
        this.tracerColor = new Color(blockColor.r, blockColor.g, blockColor.b, 220);
    }

    /**
     * Drops tracked chunks that left the scan square, then rebuilds the queue from scratch, ring
     * by ring outward from the player, so nearer chunks are scanned first.
     */
    private void rescanChunks() {
        Iterator<Map.Entry<Long, Boolean>> iterator = this.chunkAmethystState.entrySet().iterator();
        while (iterator.hasNext()) {
            long key = iterator.next().getKey();
            if (!this.isWithinRange(class_1923.method_8325(key), class_1923.method_8332(key))) {
                iterator.remove();
                this.dirty = true;
            }
        }

        this.pendingChunks.clear();
        this.queuedChunkKeys.clear();
        // Ring r covers the full rows at Z-r and Z+r, then the columns at X-r and X+r without
        // their corners, which the rows already hold. r = 0 yields only the player's chunk and r =
        // 1 the 8 chunks around it; queueChunk skips chunks that are not loaded.
        for (int radius = 0; radius <= chunkScanRadius; radius++) {
            for (int x = this.playerChunkX - radius; x <= this.playerChunkX + radius; x++) {
                this.queueChunk(x, this.playerChunkZ - radius);
                if (radius > 0) this.queueChunk(x, this.playerChunkZ + radius);
            }
            for (int z = this.playerChunkZ - radius + 1; z < this.playerChunkZ + radius; z++) {
                this.queueChunk(this.playerChunkX - radius, z);
                if (radius > 0) this.queueChunk(this.playerChunkX + radius, z);
            }
        }
        // Forces a rebuild because the player moved, which shifts the window of candidate centers
        // even when no chunk state changed.
        this.dirty = true;
    }

    /**
     * Scans at most 24 queued chunks per tick, so a full rescan of up to 65x65 chunks is spread
     * over many ticks.
     */
    private void processPendingChunks() {
        int processed = 0;
        while (processed < 24 && !this.pendingChunks.isEmpty()) {
            class_1923 pos = this.pendingChunks.removeFirst();
            // Removing the key first lets a later block update queue this chunk again.
            this.queuedChunkKeys.remove(pos.method_8324());
            class_2818 chunk = this.mc.field_1687.method_2935().method_2857(pos.field_9181, pos.field_9180, class_2806.field_12803, false);
            // Chunks that come back null or are flagged by method_12223 are skipped and stay
            // unknown.
            if (chunk != null && !chunk.method_12223()) {
                this.updateChunkState(chunk);
            }
            processed++;
        }
    }

    /**
     * Records one chunk's amethyst state and marks the centers dirty only when the entry is new or
     * its value flipped.
     */
    private void updateChunkState(class_2818 chunk) {
        long key = chunk.method_12004().method_8324();
        boolean hasAmethyst = chunkContainsAmethyst(chunk);
        Boolean previous = this.chunkAmethystState.put(key, hasAmethyst);
        if (previous == null || previous.booleanValue() != hasAmethyst)
            this.dirty = true;
    }

    /**
     * Collects centers on a fixed world-aligned grid where a cell's center chunk is cellX*11+5, so
     * areas never overlap and do not shift as the player moves. Centers lie within 5*5+2 = 27
     * chunks of the player, so each area's edge stays within 27+5 = 32 chunks, the tracked square.
     */
    private void rebuildCenters() {
        this.dirty = false;
        HashSet<Long> result = new HashSet<>();
        int scanRadius = areaRadius * 5 + 2;
        int minX = this.playerChunkX - scanRadius;
        int maxX = this.playerChunkX + scanRadius;
        int minZ = this.playerChunkZ - scanRadius;
        int maxZ = this.playerChunkZ + scanRadius;

        // floorDiv picks the first and last cells whose center may fall in range. With the player
        // at chunk 0, minCellX = floorDiv(-32, 11) = -3 gives center -28, which is rejected below,
        // and maxCellX = floorDiv(22, 11) = 2 gives center 27, leaving centers -17, -6, 5, 16 and
        // 27.
        int minCellX = Math.floorDiv(minX - areaRadius, areaChunkSpan);
        int maxCellX = Math.floorDiv(maxX - areaRadius, areaChunkSpan);
        int minCellZ = Math.floorDiv(minZ - areaRadius, areaChunkSpan);
        int maxCellZ = Math.floorDiv(maxZ - areaRadius, areaChunkSpan);

        for (int cellX = minCellX; cellX <= maxCellX; cellX++) {
            int centerX = cellX * areaChunkSpan + areaRadius;
            if (centerX < minX || centerX > maxX) continue;
            for (int cellZ = minCellZ; cellZ <= maxCellZ; cellZ++) {
                int centerZ = cellZ * areaChunkSpan + areaRadius;
                if (centerZ < minZ || centerZ > maxZ || !this.isAmethystFreeArea(centerX, centerZ)) continue;
                result.add(class_1923.method_8331(centerX, centerZ));
            }
        }
        this.centers.clear();
        this.centers.addAll(result);
    }

    /**
     * True only when all 121 chunks of the area are known and free of amethyst; an unscanned chunk
     * counts as failing, so partly loaded areas are never marked.
     */
    private boolean isAmethystFreeArea(int centerX, int centerZ) {
        for (int dx = -areaRadius; dx <= areaRadius; dx++) {
            for (int dz = -areaRadius; dz <= areaRadius; dz++) {
                Boolean state = this.chunkAmethystState.get(class_1923.method_8331(centerX + dx, centerZ + dz));
                if (state == null || state.booleanValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Drops entries for chunks no longer returned as loaded, or now outside the scan square, so
     * areas touching unloaded terrain stop counting as free.
     */
    private void cleanupUnloaded() {
        boolean removed = false;
        Iterator<Map.Entry<Long, Boolean>> iterator = this.chunkAmethystState.entrySet().iterator();
        while (iterator.hasNext()) {
            long key = iterator.next().getKey();
            int chunkX = class_1923.method_8325(key);
            int chunkZ = class_1923.method_8332(key);
            class_2818 chunk = this.mc.field_1687.method_2935().method_2857(chunkX, chunkZ, class_2806.field_12803, false);
            if (chunk == null || chunk.method_12223() || !this.isWithinRange(chunkX, chunkZ)) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) this.dirty = true;
    }

    /**
     * Queues a loaded chunk within range for scanning; a chunk already queued is ignored because
     * the set add returns false.
     */
    private void queueChunk(int chunkX, int chunkZ) {
        if (!this.isWithinRange(chunkX, chunkZ)) return;
        class_2818 chunk = this.mc.field_1687.method_2935().method_2857(chunkX, chunkZ, class_2806.field_12803, false);
        if (chunk == null || chunk.method_12223()) return;
        long key = class_1923.method_8331(chunkX, chunkZ);
        if (this.queuedChunkKeys.add(key)) this.pendingChunks.addLast(new class_1923(chunkX, chunkZ));
    }

    /**
     * Square test, not circular: with radius 32 the tracked region is 65x65 chunks centered on the
     * player.
     */
    private boolean isWithinRange(int chunkX, int chunkZ) {
        return Math.abs(chunkX - this.playerChunkX) <= chunkScanRadius && Math.abs(chunkZ - this.playerChunkZ) <= chunkScanRadius;
    }

    /**
     * Returns true at the first amethyst block found. Sections that are null, flagged by
     * method_38292, or whose method_19523 check with isAmethystBlock fails are skipped before the
     * 16x16x16 loop, so most sections cost no per-block scan.
     */
    private static boolean chunkContainsAmethyst(class_2818 chunk) {
        for (class_2826 section : chunk.method_12006()) {
            if (section == null || section.method_38292() || !section.method_19523(ModuleChunkFinder::isAmethystBlock)) continue;
            for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++) for (int x = 0; x < 16; x++) {
                if (isAmethystBlock(section.method_12254(x, y, z))) return true;
            }
        }
        return false;
    }

    /**
     * Null states count as non-amethyst.
     */
    private static boolean isAmethystBlock(class_2680 state) {
        return state != null && amethystBlocks.contains(state.method_26204());
    }

    /**
     * Adds only ids present in the block registry and returns an immutable copy.
     */
    private static Set<class_2248> collectAmethystBlocks() {
        HashSet<class_2248> blocks = new HashSet<>();
        addBlockIfExists(blocks, "amethyst_block");
        addBlockIfExists(blocks, "budding_amethyst");
        addBlockIfExists(blocks, "small_amethyst_bud");
        addBlockIfExists(blocks, "medium_amethyst_bud");
        addBlockIfExists(blocks, "large_amethyst_bud");
        addBlockIfExists(blocks, "amethyst_cluster");
        return Set.copyOf(blocks);
    }

    private static void addBlockIfExists(Set<class_2248> blocks, String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        if (class_7923.field_41175.method_10250(id)) {
            blocks.add(class_7923.field_41175.method_63535(id));
        }
    }

    /**
     * Resets everything, including the chunk sentinels, so the next tick with a world and player
     * starts with a full rescan.
     */
    private void clearState() {
        this.chunkAmethystState.clear();
        this.centers.clear();
        this.pendingChunks.clear();
        this.queuedChunkKeys.clear();
        this.world = null;
        this.playerChunkX = Integer.MIN_VALUE;
        this.playerChunkZ = Integer.MIN_VALUE;
        this.rebuildTicks = 0;
        this.cleanupTicks = 0;
        this.dirty = false;
    }
}
