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
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_2818;

/**
 * Scans the loaded chunks around the player a few per tick and marks those whose count of
 * matching blocks reaches the threshold; subclasses say what counts and what a block update
 * queues again.
 */
@Environment(EnvType.CLIENT)
abstract class ChunkMarkingFinder extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Chunks farther than 16 from the player's chunk on either axis are neither queued nor kept.
     */
    private static final int chunkScanRadius = 16;
    private static final int chunksProcessedPerTick = 16;

    private final Setting<Integer> threshold;
    private final Setting<Boolean> tracers;
    private final Setting<BlockColor> color;

    public final Set<class_1923> markedChunks = new HashSet<>();
    private final ArrayDeque<class_1923> pendingChunks = new ArrayDeque<>();
    private final Set<class_1923> queuedChunks = new HashSet<>();
    private Object world;
    private int playerChunkX = Integer.MIN_VALUE;
    private int playerChunkZ = Integer.MIN_VALUE;
    private int cleanupTicks;

    ChunkMarkingFinder(Category category, String name, String description, String thresholdDescription, BlockColor defaultColor) {
        super(category, name, description);
        this.threshold = this.settings.getDefaultGroup().add(new IntSetting.Builder()
                .name("threshold")
                .description(thresholdDescription)
                .defaultValue(1)
                .range(1, 64)
                .sliderRange(1, 16)
                .build());
        this.tracers = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
                .name("tracers")
                .description("Draw a tracer to every marked chunk.")
                .defaultValue(true)
                .build());
        this.color = this.settings.getDefaultGroup().add(new ColorSetting.Builder()
                .name("color")
                .description("Color of marked chunks and their tracers.")
                .defaultValue(defaultColor)
                .build());
    }

    /**
     * Counts the chunk's matching blocks; counting may stop once {@code required} is reached.
     */
    protected abstract int countChunk(class_2818 chunk, int required);

    /**
     * Queues again, through {@link #queueChunk}, the chunks whose count the update can alter.
     */
    protected abstract void queueChanged(BlockUpdateEvent event);

    /**
     * Queues a chunk that has just arrived.
     */
    protected void queueArrived(class_1923 pos) {
        this.queueChunk(pos.field_9181, pos.field_9180);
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
        if (this.world != this.mc.field_1687) {
            this.clearState();
            this.world = this.mc.field_1687;
        }
        class_1923 playerChunk = this.mc.field_1724.method_31476();
        // A chunk move queues every loaded chunk in range; chunks already scanned are scanned again.
        if (this.playerChunkX != playerChunk.field_9181 || this.playerChunkZ != playerChunk.field_9180) {
            this.playerChunkX = playerChunk.field_9181;
            this.playerChunkZ = playerChunk.field_9180;
            for (int x = this.playerChunkX - chunkScanRadius; x <= this.playerChunkX + chunkScanRadius; x++) {
                for (int z = this.playerChunkZ - chunkScanRadius; z <= this.playerChunkZ + chunkScanRadius; z++) {
                    this.queueChunk(x, z);
                }
            }
        }
        for (int processed = 0; processed < chunksProcessedPerTick && !this.pendingChunks.isEmpty(); processed++) {
            class_1923 pos = this.pendingChunks.removeFirst();
            this.queuedChunks.remove(pos);
            class_2818 chunk = this.mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
            if (chunk != null) this.scanChunk(chunk);
        }
        // Every 20 ticks, marks of unloaded or out-of-range chunks are dropped.
        if (++this.cleanupTicks >= 20) {
            this.cleanupTicks = 0;
            this.markedChunks.removeIf(pos -> !this.isWithinRange(pos.field_9181, pos.field_9180) || !this.mc.field_1687.method_8393(pos.field_9181, pos.field_9180));
        }
    }

    @SubscribeEvent
    private void onChunk(ChunkEvent event) {
        // Until a tick has taken the world, its first scan queues every loaded chunk anyway.
        if (this.world == null || this.world != this.mc.field_1687) return;
        this.queueArrived(event.chunk().method_12004());
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        if (this.world == null || this.world != this.mc.field_1687) return;
        this.queueChanged(event);
    }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        if (this.mc.field_1687 == null || this.world != this.mc.field_1687) return;
        BlockColor blockColor = this.color.get();
        Color fill = new Color(blockColor.r, blockColor.g, blockColor.b, 72);
        Color line = new Color(blockColor.r, blockColor.g, blockColor.b, 255);
        Color tracer = new Color(blockColor.r, blockColor.g, blockColor.b, 220);
        for (class_1923 pos : this.markedChunks) {
            double minX = pos.method_8326() + 1.0;
            double minZ = pos.method_8328() + 1.0;
            double maxX = pos.method_8327();
            double maxZ = pos.method_8329();
            event.renderer.stableBox(minX, 55.0, minZ, maxX, 55.12, maxZ, fill, line, DrawMode.Both);
            if (this.tracers.get()) {
                event.renderer.stableTracer(new class_243((minX + maxX) * 0.5, 55.18, (minZ + maxZ) * 0.5), tracer, 0.9f);
            }
        }
    }

    private void scanChunk(class_2818 chunk) {
        int required = this.threshold.get();
        if (this.countChunk(chunk, required) >= required) {
            this.markedChunks.add(chunk.method_12004());
        } else {
            this.markedChunks.remove(chunk.method_12004());
        }
    }

    protected void queueChunk(int chunkX, int chunkZ) {
        if (!this.isWithinRange(chunkX, chunkZ) || !this.mc.field_1687.method_8393(chunkX, chunkZ)) return;
        class_1923 pos = new class_1923(chunkX, chunkZ);
        if (this.queuedChunks.add(pos)) this.pendingChunks.addLast(pos);
    }

    private boolean isWithinRange(int chunkX, int chunkZ) {
        return Math.abs(chunkX - this.playerChunkX) <= chunkScanRadius && Math.abs(chunkZ - this.playerChunkZ) <= chunkScanRadius;
    }

    private void clearState() {
        this.markedChunks.clear();
        this.pendingChunks.clear();
        this.queuedChunks.clear();
        this.world = null;
        this.playerChunkX = Integer.MIN_VALUE;
        this.playerChunkZ = Integer.MIN_VALUE;
        this.cleanupTicks = 0;
    }
}
