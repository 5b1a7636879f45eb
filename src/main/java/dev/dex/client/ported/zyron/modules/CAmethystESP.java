/*
 * Keeps a per-chunk map of the positions that CExactAmethystScanner reports, and draws boxes,
 * tracers and optional chunk slabs for them. On activation, and then on every 20th client tick,
 * every chunk in a square of simulation-distance radius around the player is queued. One daemon
 * thread drains the queue, scans each chunk it gets back from method_12126, and either stores the
 * hits (when there are at least threshold of them) or removes the chunk. The maps and sets are
 * concurrent because the scan thread writes them while onRender iterates them. Toasts are passed
 * back through pendingToasts so that they are shown only from onTick.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;
import dev.dex.client.ported.zyron.framework.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_638;

public final class CAmethystESP extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * pruneFarClusters drops chunks whose Chebyshev distance exceeds simulation distance plus this
     * value; with the default of 8 the limit is 14 chunks.
     */
    private static final int PRUNE_EXTRA_CHUNKS = 6;
    private static final int MAX_RENDER_TRACERS = 80;
    private static final int MAX_RENDER_BOXES_PER_CHUNK = 400;
    /**
     * Height of the flat marker slab; together with CHUNK_THICKNESS it spans y 55.00 to 55.12
     * whatever the geode's depth.
     */
    private static final double FIXED_CHUNK_Y = 55.00D;
    private static final double CHUNK_THICKNESS = 0.12D;
    /**
     * Assigned in the constructor, so instance() returns the most recently built module, or null
     * before any module exists.
     */
    private static CAmethystESP INSTANCE;
    private final Setting<Integer> simulationDistance;
    private final Setting<Integer> threshold;
    private final Setting<Boolean> tracers;
    private final Setting<Boolean> chunkMarkers;
    private final Setting<Integer> chunkAlpha;
    /**
     * Maps each chunk to the hit set from its last passing scan. The scan thread writes it,
     * onRender reads it, and pruneFarClusters removes entries on the client thread.
     */
    public final Map<class_1923, Set<class_2338>> foundPositions = new ConcurrentHashMap<>();
    /**
     * Chunks whose hit count reached the threshold; onRender draws a slab only for chunks that are
     * in both this set and foundPositions.
     */
    public final Set<class_1923> markedChunks = ConcurrentHashMap.newKeySet();
    /**
     * Chunks already announced by a toast. An entry is dropped when its chunk falls below
     * threshold or out of range, so finding that chunk again shows a new toast.
     */
    private final Set<class_1923> notifiedChunks = ConcurrentHashMap.newKeySet();
    /**
     * Pending chunk coordinates stored as {x, z}. queuedChunks holds the same chunks as packed
     * keys, so no chunk sits in the queue twice.
     */
    private final LinkedBlockingQueue<long[]> scanQueue = new LinkedBlockingQueue<>();
    /**
     * Holds keys from class_1923.method_8331. enqueueChunk adds a key, and drainScanQueue removes
     * it when it takes the matching entry.
     */
    private final Set<Long> queuedChunks = ConcurrentHashMap.newKeySet();
    /**
     * True from the moment a drain task is submitted until it finishes, so at most one drain runs
     * at a time.
     */
    private final AtomicBoolean scannerRunning = new AtomicBoolean(false);
    /**
     * A single daemon thread at priority 4, one below Thread.NORM_PRIORITY. Scans run off the
     * client thread and do not keep the JVM alive.
     */
    private final ExecutorService scanExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "amethyst-esp-scan");
        thread.setDaemon(true);
        thread.setPriority(4);
        return thread;
    });
    private int tickCounter;
    private static int pendingHits;
    private static boolean debugEnabled;
    private static int cachedBlockEntries;
    private static int cachedCeiling;
    private static int cachedDepth;
    private static int cachedEdge;
    private static int cachedFloor;
    private static int cachedGround;
    private static int cachedHeight;
    private static final int[][] NEIGHBORS = new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
    private static final Color ESP_COLOR = new Color(180, 100, 255);
    private static final Color CHUNK_COLOR = new Color(180, 100, 255);
    /**
     * Filled by scanChunk on the scan thread and emptied by onTick, so toasts are only ever shown
     * from the tick handler.
     */
    private final LinkedBlockingQueue<ToastData> pendingToasts;

    public CAmethystESP(Category category) {
        super(category, "amethyst-esp", "Finds amethyst geodes by scanning for their distinctive hidden light pattern.");
        title = "Amethyst ESP";
        SettingsGroup group = settings.getDefaultGroup();
        simulationDistance = group.add(
                new IntSetting.Builder().name("simulation-distance").description("Chunk radius around the player to scan.").defaultValue(8).range(1, 32).sliderRange(1, 32).build());
        // The default comes from CExactAmethystScanner.DEFAULT_THRESHOLD, which is 12.
        threshold = group.add(
                new IntSetting.Builder().name("threshold").description("Minimum exposed zero-light air hits required to mark an amethyst geode chunk.").defaultValue(CExactAmethystScanner.DEFAULT_THRESHOLD).range(1, 100).sliderRange(1, 100).build());
        tracers = group.add(new BooleanSetting.Builder().name("tracers").description("Draw tracers to detected positions.").defaultValue(true).build());
        chunkMarkers = group.add(new BooleanSetting.Builder().name("chunk-markers").description("Render the purple chunk marker above detected geodes.").defaultValue(false).build());
        chunkAlpha = group.add(new IntSetting.Builder().name("alpha").description("Opacity of the purple detected-chunk overlay.").defaultValue(100).range(0, 255).sliderRange(0, 255).build());

        // Registers this object as the shared instance; any later construction replaces it.
        INSTANCE = this;
        pendingToasts = new LinkedBlockingQueue<>();
    }

    public static void install() {
        // Adds the module only when no module named amethyst-esp is registered, so repeated calls
        // never create a duplicate.
        if (ModuleManager.get().get("amethyst-esp") == null) ModuleManager.get().add(new CAmethystESP(Categories.MAIN));
    }

    public static CAmethystESP instance() {
        return INSTANCE;
    }

    @Override
    public void onActivate() {
        // Drops everything left from an earlier session before the first full scan is queued, so
        // old hits, queue entries and toasts never carry over.
        foundPositions.clear();
        markedChunks.clear();
        notifiedChunks.clear();
        scanQueue.clear();
        queuedChunks.clear();
        pendingToasts.clear();
        tickCounter = 0;
        enqueueFullScan();
    }

    @Override
    public void onDeactivate() {
        // Clears results and pending work. A drain that is already running checks isActive() on
        // each pass of its loop.
        foundPositions.clear();
        markedChunks.clear();
        notifiedChunks.clear();
        scanQueue.clear();
        queuedChunks.clear();
        pendingToasts.clear();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        ToastData toast;
        // Shows the toasts the scan thread queued; this handler runs on the tick thread.
        while ((toast = pendingToasts.poll()) != null) {
            showToast(toast.hits, toast.threshold);
        }
        if (mc.field_1687 != null && mc.field_1724 != null) {
            // Pruning runs every tick, while the rescan below runs only on every 20th tick.
            pruneFarClusters();
            // Re-queues the whole square on every 20th tick. A radius of 8 gives 17 × 17 = 289
            // chunks, and chunks still waiting in queuedChunks are skipped.
            if (++tickCounter % 20 == 0) {
                class_1923 center = mc.field_1724.method_31476();
                int radius = simulationDistance.get();
                for (int dx = center.field_9181 - radius; dx <= center.field_9181 + radius; ++dx) {
                    for (int dz = center.field_9180 - radius; dz <= center.field_9180 + radius; ++dz) {
                        enqueueChunk(dx, dz);
                    }
                }
                startScanner();
            }
        }
    }

    private void enqueueFullScan() {
        // Does nothing while mc.field_1687 or mc.field_1724 is null; in that case onTick fills the
        // queue on a later 20th tick.
        if (mc.field_1687 != null && mc.field_1724 != null) {
            class_1923 center = mc.field_1724.method_31476();
            int radius = simulationDistance.get();
            for (int dx = center.field_9181 - radius; dx <= center.field_9181 + radius; ++dx) {
                for (int dz = center.field_9180 - radius; dz <= center.field_9180 + radius; ++dz) {
                    enqueueChunk(dx, dz);
                }
            }
            startScanner();
        }
    }

    public void enqueueChunk(int chunkX, int chunkZ) {
        // The set's add result decides: a chunk is offered to the queue only if it is not already
        // waiting there.
        if (queuedChunks.add(class_1923.method_8331(chunkX, chunkZ))) {
            scanQueue.offer(new long[] {chunkX, chunkZ});
        }
    }

    private void startScanner() {
        // The plain get avoids the compare-and-set when a drain is already busy. The compareAndSet
        // makes sure that only one of two racing callers submits a drain. An empty queue never
        // starts one.
        if (!scannerRunning.get() && !scanQueue.isEmpty() && scannerRunning.compareAndSet(false, true)) {
            scanExecutor.submit(this::drainScanQueue);
        }
    }

    private void drainScanQueue() {
        try {
            long[] entry;
            // Ends when the queue is empty or when the module is no longer active.
            while ((entry = scanQueue.poll()) != null && isActive()) {
                int chunkX = (int) entry[0];
                int chunkZ = (int) entry[1];
                // The key is released before the scan, so a chunk enqueued during its own scan is
                // queued again.
                queuedChunks.remove(class_1923.method_8331(chunkX, chunkZ));
                class_638 level = mc.field_1687;
                // The world can disappear between enqueue and drain; such entries are dropped
                // without a scan.
                if (level == null) {
                    continue;
                }
                class_2818 chunk =
                        level.method_2935().method_12126(chunkX, chunkZ, false);
                // A null chunk is skipped, and any hits stored for it earlier stay in place.
                if (chunk != null) {
                    scanChunk(level, chunk);
                }
            }
        } catch (RuntimeException ignored) {
        }
        finally {
            // The flag is released first and the queue is checked afterwards, so entries offered
            // after the loop ended still get a new drain.
            scannerRunning.set(false);
            if (isActive() && !scanQueue.isEmpty()) {
                startScanner();
            }
        }
    }

    /**
     * Runs on the scan thread. A chunk with at least threshold hits replaces its positions and is
     * marked; the first time it is marked, a toast is queued for the client thread.
     */
    private void scanChunk(class_1937 world, class_2818 chunk) {
        class_1923 pos = chunk.method_12004();
        Set<class_2338> hits = CExactAmethystScanner.scan(world, chunk);
        int required = threshold.get();
        // Below the threshold, for example 11 hits against the default of 12, the chunk's stored
        // hits, mark and toast record are all cleared.
        if (hits.size() < required) {
            removeChunk(pos);
            return;
        }
        // Replaces the whole stored set, so positions missing from the new scan disappear from
        // rendering.
        foundPositions.put(pos, hits);
        markedChunks.add(pos);
        // Only the first marking queues a toast; the rescans every 20 ticks do not repeat it.
        if (notifiedChunks.add(pos)) {
            pendingToasts.offer(new ToastData(hits.size(), required));
        }
    }

    /**
     * Scans synchronously on the calling thread and returns the stored hit count, which is 0 when
     * the chunk fell below the threshold.
     */
    public int scanChunkAndCount(class_1937 world, class_2818 chunk) {
        scanChunk(world, chunk);
        return foundPositions.getOrDefault(chunk.method_12004(), Set.of()).size();
    }

    private void pruneFarClusters() {
        if (mc.field_1724 != null) {
            class_1923 center = mc.field_1724.method_31476();
            int limit = simulationDistance.get() + PRUNE_EXTRA_CHUNKS;
            // Iterates over a fixed copy of the keys while entries are removed.
            for (class_1923 key : List.copyOf(foundPositions.keySet())) {
                // Chebyshev distance in chunks. With the player in chunk (0, 0) and a key at (15,
                // -3) it is 15, which is past the default limit of 14.
                int distance = Math.max(Math.abs(center.field_9181 - key.field_9181), Math.abs(center.field_9180 - key.field_9180));
                if (distance > limit) {
                    foundPositions.remove(key);
                    markedChunks.remove(key);
                    notifiedChunks.remove(key);
                }
            }
        }
    }

    private void removeChunk(class_1923 chunk) {
        foundPositions.remove(chunk);
        markedChunks.remove(chunk);
        notifiedChunks.remove(chunk);
    }

    @SubscribeEvent
    private void onRender(Render3dEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            return;
        }
        Color boxColor = withAlpha(ESP_COLOR, 180);
        int chunkFillAlpha = chunkAlpha.get();
        Color chunkColor = withAlpha(CHUNK_COLOR, chunkFillAlpha);
        Color chunkLineColor = withAlpha(new Color(235, 205, 255), 255);
        Color tracerColor = withAlpha(ESP_COLOR, 174);
        for (Map.Entry<class_1923, Set<class_2338>> entry : foundPositions.entrySet()) {
            class_1923 chunk = entry.getKey();
            Set<class_2338> positions = entry.getValue();
            // Skips empty or missing hit sets; this also means a marked chunk with no positions
            // gets no slab.
            if (positions == null || positions.isEmpty()) {
                continue;
            }
            if (chunkMarkers.get() && markedChunks.contains(chunk)) {
                // The slab covers the chunk's whole x/z block span; the +1 reaches the far face of
                // the last block column.
                event.renderer.stableBoxCompat(chunk.method_8326(), FIXED_CHUNK_Y, chunk.method_8328(), chunk.method_8327() + 1, FIXED_CHUNK_Y + CHUNK_THICKNESS, chunk.method_8329() + 1, chunkColor,
                        chunkLineColor, DrawMode.Both, 1);
            }
            List<RenderData> renderDataList = new ArrayList<>();
            for (class_2338 pos : positions) {
                renderDataList.add(new RenderData(pos.method_10263(), pos.method_10264(), pos.method_10260()));
            }
            for (RenderData renderData : renderDataList) {
                double inset = 0.0625D;
                // Each hit is drawn as a box inset 1/16 block on x and z, running from the block's
                // base to 0.875 of its height.
                event.renderer.stableBoxCompat(renderData.x + inset, renderData.y, renderData.z + inset, renderData.x + 1.0D - inset, renderData.y + 0.875D, renderData.z + 1.0D - inset, boxColor, boxColor,
                        DrawMode.Both, 1);
            }
            if (tracers.get()) {
                for (RenderData renderData : renderDataList) {
                    // Tracers point at the centre of each hit block.
                    event.renderer.stableTracer(new class_243(renderData.x + 0.5D, renderData.y + 0.5D, renderData.z + 0.5D), tracerColor, 1.0F);
                }
            }
        }
    }

    private void clearState() {
        foundPositions.clear();
        markedChunks.clear();
        notifiedChunks.clear();
        scanQueue.clear();
        queuedChunks.clear();
        tickCounter = 0;
        CExactAmethystScanner.clear();
    }

    // The mean position of the chunk's amethyst blocks and budding amethyst between y -58 and 30,
    // as CExactAmethystScanner centres its scan; null without any.
    private class_2338 findGeodeCenter(class_1937 world, class_2818 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        long sumX = 0L, sumY = 0L, sumZ = 0L;
        int count = 0;
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int y = -58; y <= 30; ++y) {
            for (int x = chunkPos.method_8326(); x <= chunkPos.method_8327(); ++x) {
                for (int z = chunkPos.method_8328(); z <= chunkPos.method_8329(); ++z) {
                    class_2680 state = world.method_8320(cursor.method_10103(x, y, z));
                    if (state.method_27852(class_2246.field_27159) || state.method_27852(class_2246.field_27160)) {
                        sumX += x;
                        sumY += y;
                        sumZ += z;
                        ++count;
                    }
                }
            }
        }
        return count == 0 ? null : new class_2338((int) (sumX / count), (int) (sumY / count), (int) (sumZ / count));
    }

    // Same RGB as the base color, with the alpha capped at 255.
    private Color withAlpha(Color base, int alpha) {
        if (debugEnabled) {
        }
        return new Color(base.r, base.g, base.b, Math.min(255, alpha));
    }

    private void showToast(int hits, int threshold) {
        mc.method_1566().method_1999(new Toast.ToastBuilder("Amethyst ESP").text("Geode found: " + hits + " hits (threshold " + threshold + ")").icon(class_2246.field_27161.method_8389()).build());
    }

    /**
     * Carries the hit count and threshold from the scan thread to onTick.
     */
    private static final class ToastData {
        private final int hits;
        private final int threshold;

        private ToastData(int hits, int threshold) {
            this.hits = hits;
            this.threshold = threshold;
        }
    }

    /**
     * Coordinate triple used by onRender; equals and hashCode compare all three values.
     */
    private static final class RenderData {
        private final double x, y, z;

        public double x() {
            return x;
        }

        public double y() {
            return y;
        }

        public double z() {
            return z;
        }

        RenderData(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RenderData)) return false;
            RenderData other = (RenderData) o;
            return Objects.equals(this.x, other.x)
                    && Objects.equals(this.y, other.y)
                    && Objects.equals(this.z, other.z);
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, y, z);
        }

        @Override
        public String toString() {
            return "RenderData[x=" + x + ", y=" + y + ", z=" + z + "]";
        }
    }
}
