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
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3610;

/**
 * Marks chunks holding stranded flowing fluid: a flowing water or lava block none of whose six
 * neighbours is a still block of the same fluid, as a flow left behind when its source was
 * taken. Blocks next to an unloaded chunk are skipped. Natural flows far from their source can
 * match too.
 */
@Environment(EnvType.CLIENT)
public final class ModulePrimeChunkFinder extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * Chunks farther than 16 from the player's chunk on either axis are neither queued nor kept.
     */
    private static final int chunkScanRadius = 16;
    private static final int chunksProcessedPerTick = 16;
    private static final int[][] NEIGHBOUR_CHUNKS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    private final Setting<Integer> threshold = this.settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("threshold")
            .description("Stranded flowing-fluid blocks a chunk needs to be marked.")
            .defaultValue(1)
            .range(1, 64)
            .sliderRange(1, 16)
            .build());

    private final Setting<Boolean> tracers = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("tracers")
            .description("Draw a tracer to every marked chunk.")
            .defaultValue(true)
            .build());

    private final Setting<BlockColor> color = this.settings.getDefaultGroup().add(new ColorSetting.Builder()
            .name("color")
            .description("Color of marked chunks and their tracers.")
            .defaultValue(new BlockColor(0x33, 0xDF, 0xFF))
            .build());

    public final Set<class_1923> markedChunks = new HashSet<>();
    private final ArrayDeque<class_1923> pendingChunks = new ArrayDeque<>();
    private final Set<class_1923> queuedChunks = new HashSet<>();
    private Object world;
    private int playerChunkX = Integer.MIN_VALUE;
    private int playerChunkZ = Integer.MIN_VALUE;
    private int cleanupTicks;

    public ModulePrimeChunkFinder(Category category) {
        super(category, "prime-chunk-finder", "Marks chunks with flowing water or lava cut off from any source block.");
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
        class_1923 pos = event.chunk().method_12004();
        // The neighbours are queued too: their edge blocks could not be judged without this chunk.
        this.queueChunk(pos.field_9181, pos.field_9180);
        for (int[] offset : NEIGHBOUR_CHUNKS) this.queueChunk(pos.field_9181 + offset[0], pos.field_9180 + offset[1]);
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        if (this.world == null || this.world != this.mc.field_1687) return;
        // Only a change of fluid can alter a count: the chunk's own, or on its edge the one beside it.
        if (event.oldState.method_26227().equals(event.newState.method_26227())) return;
        for (class_2350 direction : class_2350.values()) {
            class_1923 pos = new class_1923(event.pos.method_10093(direction));
            this.queueChunk(pos.field_9181, pos.field_9180);
        }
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
        int count = 0;
        int required = this.threshold.get();
        class_2826[] sections = chunk.method_12006();
        class_1923 chunkPos = chunk.method_12004();
        // Stops counting once the threshold is reached.
        for (int index = 0; index < sections.length && count < required; index++) {
            class_2826 section = sections[index];
            if (section == null || section.method_38292() || !section.method_19523(ModulePrimeChunkFinder::isFlowing)) continue;
            int baseY = chunk.method_31607() + index * 16;
            for (int y = 0; y < 16 && count < required; y++) for (int z = 0; z < 16; z++) for (int x = 0; x < 16; x++) {
                class_2680 state = section.method_12254(x, y, z);
                if (isFlowing(state) && this.isStranded(new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z), state.method_26227())) count++;
            }
        }
        if (count >= required) {
            this.markedChunks.add(chunk.method_12004());
        } else {
            this.markedChunks.remove(chunk.method_12004());
        }
    }

    private void queueChunk(int chunkX, int chunkZ) {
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

    private boolean isStranded(class_2338 pos, class_3610 fluid) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 adjacent = pos.method_10093(direction);
            if (!this.mc.field_1687.method_8393(adjacent.method_10263() >> 4, adjacent.method_10260() >> 4)) return false;
            class_3610 neighbour = this.mc.field_1687.method_8316(adjacent);
            if (!neighbour.method_15769() && neighbour.method_15771() && neighbour.method_15772().method_15780(fluid.method_15772())) return false;
        }
        return true;
    }

    private static boolean isFlowing(class_2680 state) {
        class_3610 fluid = state.method_26227();
        return !fluid.method_15769() && !fluid.method_15771();
    }
}
