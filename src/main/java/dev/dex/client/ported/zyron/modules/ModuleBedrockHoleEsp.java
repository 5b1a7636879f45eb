/*
 * Finds groups of non-bedrock blocks in the bedrock layers of the overworld and the nether that
 * are fully enclosed by bedrock, and draws a box over each block. Each tick resets the state when
 * the world changes, rebuilds a queue of nearby loaded chunks when needed, and scans up to six
 * queued chunks. Chunk events scan a chunk at once, and block updates at a listed height requeue
 * the chunk and its edge neighbours. Every scan removes the chunk's old positions from
 * holePositions before adding the new ones, and the render handler draws that same set.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.ColorSetting;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;

/**
 * Highlights fully enclosed openings in the overworld and nether bedrock
 * layers. Nearby chunks are queued and scanned a few per tick; detected
 * positions are dropped once their chunk is unloaded or out of range.
 */
@Environment(EnvType.CLIENT)
public final class ModuleBedrockHoleEsp extends dev.dex.client.ported.zyron.framework.Module {

    /**
     * scanRadius is measured in chunks on each axis. A group is kept only if it has between 2 and
     * 199 blocks, so a single-block opening is never shown.
     */
    private static final int scanRadius = 32, chunksPerTick = 6, maxHoleSize = 200, minHoleSize = 2;
    /**
     * These are the only Y levels scanned or flood-filled. In the nether the floor and ceiling
     * bands are not adjacent, so one group can never span both; an empty array disables the
     * module.
     */
    private static final int[] overworldHeights = {-64, -63, -62, -61, -60}, netherHeights = {0, 1, 2, 3, 4, 123, 124, 125, 126, 127}, emptyHeights = {};

    private final Setting<BlockColor> color = settings.getDefaultGroup().add(new ColorSetting.Builder()
        .name("color")
        .description("Color used to highlight enclosed holes in bedrock layers.")
        .defaultValue(new BlockColor(240, 85, 80))
        .build());
    /**
     * The outline always uses alpha 235, so this value affects only the fill.
     */
    private final Setting<Integer> alpha = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("alpha")
        .description("Opacity of the Bedrock Hole ESP fill. Zero keeps only the outline.")
        .defaultValue(96)
        .range(0, 255)
        .sliderRange(0, 255)
        .build());

    /**
     * Filled by scanChunk and pruned by rescanChunks, the tick handler and each chunk rescan;
     * onRender3d draws exactly these positions.
     */
    private final Set<class_2338> holePositions = new HashSet<>();
    private final ArrayDeque<class_1923> chunkQueue = new ArrayDeque<>();
    /**
     * These are the packed keys of the chunks in chunkQueue, so each chunk is queued at most once
     * until processChunkQueue removes it.
     */
    private final Set<Long> queuedChunkKeys = new HashSet<>();

    /**
     * Records which world the stored state belongs to; the test is by identity, and null means
     * cleared.
     */
    private Object world;
    /**
     * MIN_VALUE makes the next tick see a changed chunk and rebuild the queue.
     */
    private int playerChunkX = Integer.MIN_VALUE;
    private int playerChunkZ = Integer.MIN_VALUE;
    private int scanTicks;

    public ModuleBedrockHoleEsp(Category category) {
        super(
            category,
            "bedrock-hole-esp",
            "Highlights enclosed openings in overworld and nether bedrock layers."
        );
    }

    @Override
    public void onActivate() {
        // Clearing on both activate and deactivate means each activation starts with no stale
        // holes.
        clearState();
    }

    @Override
    public void onDeactivate() {
        clearState();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        // Outside the overworld and the nether, or with no world or player, everything is dropped
        // so nothing is drawn.
        if (mc.field_1687 == null || mc.field_1724 == null || dimensionHeights().length == 0) {
            clearState();
            return;
        }

        if (world != mc.field_1687) {
            clearState();
            world = mc.field_1687;
        }

        class_1923 playerChunk = mc.field_1724.method_31476();
        boolean playerChunkChanged = playerChunkX != playerChunk.field_9181
            || playerChunkZ != playerChunk.field_9180;

        // Because of short-circuit evaluation, scanTicks counts up only on ticks where the player
        // stayed in the same chunk. An empty queue forces a rebuild on the very next tick, so
        // queued scanning never stops.
        if (playerChunkChanged || ++scanTicks >= 80 || chunkQueue.isEmpty()) {
            playerChunkX = playerChunk.field_9181;
            playerChunkZ = playerChunk.field_9180;
            scanTicks = 0;
            rescanChunks();
        }

        processChunkQueue();
        // This is true when scanTicks is 0, 32 or 64, which includes every rebuild tick. It drops
        // positions whose chunk is unloaded or out of range.
        if ((scanTicks & 31) == 0) {
            holePositions.removeIf(pos -> !isChunkLoaded(new class_1923(pos)));
        }
    }

    @SubscribeEvent
    private void onChunk(ChunkEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        class_1923 chunkPos = event.chunk().method_12004();
        if (isWithinRange(chunkPos.field_9181, chunkPos.field_9180)) {
            // This bypasses the queue, so a newly loaded chunk in range is scanned on the tick it
            // arrives.
            scanChunk(event.chunk());
        }
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null || !isHeightAllowed(event.pos.method_10264())) return;

        class_1923 chunkPos = new class_1923(event.pos);
        queueChunk(chunkPos.field_9181, chunkPos.field_9180);

        // A change on a chunk edge can close or open a hole in the neighbouring chunk as well.
        int localX = event.pos.method_10263() & 15;
        // Masking with 15 gives the local coordinate for negative values too; x = -1 gives 15,
        // which queues the chunk at chunk X + 1.
        int localZ = event.pos.method_10260() & 15;
        if (localX == 0) queueChunk(chunkPos.field_9181 - 1, chunkPos.field_9180);
        if (localX == 15) queueChunk(chunkPos.field_9181 + 1, chunkPos.field_9180);
        if (localZ == 0) queueChunk(chunkPos.field_9181, chunkPos.field_9180 - 1);
        if (localZ == 15) queueChunk(chunkPos.field_9181, chunkPos.field_9180 + 1);
    }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        // Drawing is skipped until onTick has tied the state to the current world.
        if (mc.field_1687 == null || world != mc.field_1687) return;

        BlockColor base = color.get();
        Color outlineColor = new Color(base.r, base.g, base.b, 235);
        Color fillColor = new Color(base.r, base.g, base.b, alpha.get());
        DrawMode drawMode = alpha.get() > 0 ? DrawMode.Both : DrawMode.Lines;

        for (class_2338 pos : holePositions) {
            // Each position becomes a one-block box from the block corner to the corner plus one
            // on every axis.
            event.renderer.stableBox(
                pos.method_10263(),
                pos.method_10264(),
                pos.method_10260(),
                pos.method_10263() + 1,
                pos.method_10264() + 1,
                pos.method_10260() + 1,
                fillColor,
                outlineColor,
                drawMode
            );
        }
    }

    private void rescanChunks() {
        // Positions are kept only if they lie within range of the player chunk just stored.
        holePositions.removeIf(pos -> !isWithinRange(
            new class_1923(pos).field_9181,
            new class_1923(pos).field_9180
        ));

        chunkQueue.clear();
        queuedChunkKeys.clear();

        // Queue chunks in rings of growing radius so the nearest are scanned first.
        for (int radius = 0; radius <= scanRadius; radius++) {
            // For radius r this row covers x from -r to r at both z edges, and the columns below
            // skip the corners. Radius 1 queues 3 + 3 + 1 + 1 = 8 chunks; at radius 0 the guards
            // queue the centre once.
            for (int x = playerChunkX - radius; x <= playerChunkX + radius; x++) {
                queueChunk(x, playerChunkZ - radius);
                if (radius > 0) {
                    queueChunk(x, playerChunkZ + radius);
                }
            }

            for (int z = playerChunkZ - radius + 1; z < playerChunkZ + radius; z++) {
                queueChunk(playerChunkX - radius, z);
                if (radius > 0) {
                    queueChunk(playerChunkX + radius, z);
                }
            }
        }
    }

    private void processChunkQueue() {
        for (int i = 0; i < chunksPerTick && !chunkQueue.isEmpty(); i++) {
            class_1923 chunkPos = chunkQueue.removeFirst();
            // Removing the key lets a later block update queue this chunk again.
            queuedChunkKeys.remove(chunkPos.method_8324());

            // The chunk is fetched again because it may have unloaded since it was queued.
            class_2818 chunk = mc.field_1687.method_2935()
                .method_2857(chunkPos.field_9181, chunkPos.field_9180, class_2806.field_12803, false);
            if (chunk != null && !chunk.method_12223()) {
                scanChunk(chunk);
            }
        }
    }

    private void scanChunk(class_2818 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        // Old positions are removed first so that a hole that has been filled disappears after the
        // rescan.
        holePositions.removeIf(pos -> new class_1923(pos).equals(chunkPos));

        int[] heights = dimensionHeights();
        if (heights.length == 0) return;

        int minX = chunkPos.method_8326();
        int minZ = chunkPos.method_8328();
        // The set is shared by every flood fill in this scan, so each block is grouped at most
        // once. Fills are not bounded to the chunk and can add positions in neighbouring chunks.
        Set<class_2338> visited = new HashSet<>();

        for (int y : heights) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    class_2338 pos = new class_2338(minX + x, y, minZ + z);
                    if (visited.contains(pos) || isBedrockBlock(getBlockState(pos))) continue;

                    List<class_2338> connected = collectConnectedBlocks(pos, heights, visited);
                    // Fills stop at 200 blocks, so a group that reaches the cap fails the size
                    // check and counts as open.
                    if (connected.size() >= minHoleSize
                        && connected.size() < maxHoleSize
                        && validateHole(connected)) {
                        holePositions.addAll(connected);
                    }
                }
            }
        }
    }

    private List<class_2338> collectConnectedBlocks(
        class_2338 start,
        int[] heights,
        Set<class_2338> visited
    ) {
        ArrayList<class_2338> result = new ArrayList<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> seen = new HashSet<>();
        queue.add(start);
        seen.add(start);

        while (!queue.isEmpty() && result.size() < maxHoleSize) {
            class_2338 current = queue.removeFirst();
            // Positions above or below the listed heights are dequeued and dropped without being
            // marked visited, so the fill never leaves the layers.
            if (visited.contains(current)
                || isBedrockBlock(getBlockState(current))
                || !containsHeight(heights, current.method_10264())) {
                continue;
            }

            visited.add(current);
            result.add(current);

            for (class_2350 dir : class_2350.values()) {
                class_2338 next = current.method_10093(dir);
                // seen.add returns false for a position that is already enqueued, which keeps each
                // position out of the queue after its first entry.
                if (visited.contains(next) || !seen.add(next)) continue;
                queue.addLast(next);
            }
        }

        return result;
    }

    // A hole counts only if every neighbour outside the group is bedrock.
    private boolean validateHole(List<class_2338> connected) {
        // Neighbours are checked at any height, so a group in the top listed layer passes only if
        // the block above it is bedrock.
        Set<class_2338> set = new HashSet<>(connected);
        for (class_2338 pos : connected) {
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(dir);
                if (!set.contains(neighbor) && !isBedrockBlock(getBlockState(neighbor))) {
                    return false;
                }
            }
        }
        return true;
    }

    private class_2680 getBlockState(class_2338 pos) {
        // With no world loaded every position reads as bedrock, which makes a scan find nothing.
        return mc.field_1687 == null ? class_2246.field_9987.method_9564() : mc.field_1687.method_8320(pos);
    }

    private boolean isBedrockBlock(class_2680 state) {
        return state.method_26204() == class_2246.field_9987;
    }

    private int[] dimensionHeights() {
        if (mc.field_1687 == null) return emptyHeights;

        // The dimension is chosen by its registry id. The returned arrays are the shared static
        // fields and must not be modified.
        String dimensionId = mc.field_1687.method_27983().method_29177().toString();
        if ("minecraft:overworld".equals(dimensionId)) return overworldHeights;
        if ("minecraft:the_nether".equals(dimensionId)) return netherHeights;

        return emptyHeights;
    }

    private boolean isHeightAllowed(int y) {
        return containsHeight(dimensionHeights(), y);
    }

    private static boolean containsHeight(int[] heights, int y) {
        for (int value : heights) {
            if (value == y) return true;
        }
        return false;
    }

    private void queueChunk(int chunkX, int chunkZ) {
        if (!isWithinRange(chunkX, chunkZ) || mc.field_1687 == null) return;

        class_2818 chunk = mc.field_1687.method_2935()
            .method_2857(chunkX, chunkZ, class_2806.field_12803, false);
        long key = class_1923.method_8331(chunkX, chunkZ);

        // Out-of-range, missing or empty chunks never enter the queue, and queuedChunkKeys.add
        // returning false drops duplicates.
        if (chunk != null && !chunk.method_12223() && queuedChunkKeys.add(key)) {
            chunkQueue.addLast(new class_1923(chunkX, chunkZ));
        }
    }

    private boolean isChunkLoaded(class_1923 pos) {
        // A chunk out of range counts as not loaded, so pruning also removes distant positions.
        return isWithinRange(pos.field_9181, pos.field_9180)
            && mc.field_1687 != null
            && mc.field_1687.method_2935()
                .method_2857(pos.field_9181, pos.field_9180, class_2806.field_12803, false) != null;
    }

    private boolean isWithinRange(int chunkX, int chunkZ) {
        // The range is a square, not a circle: radius 32 allows a 65 by 65 block of chunks.
        return Math.abs(chunkX - playerChunkX) <= scanRadius
            && Math.abs(chunkZ - playerChunkZ) <= scanRadius;
    }

    private void clearState() {
        holePositions.clear();
        chunkQueue.clear();
        queuedChunkKeys.clear();
        world = null;
        playerChunkX = Integer.MIN_VALUE;
        playerChunkZ = Integer.MIN_VALUE;
        scanTicks = 0;
    }
}
