package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockColor;
import dev.dex.client.ported.zyron.framework.BlockColorSetting;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.Color;
import dev.dex.client.ported.zyron.framework.DrawMode;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Render3dEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2826;

/**
 * Loaded chunks within range are scanned a few per tick, and again as they arrive; block updates
 * in scanned chunks add or drop single positions. Changing which blocks are selected rescans from
 * scratch, while a color change only affects drawing.
 */
@Environment(EnvType.CLIENT)
public final class ModuleBlockEsp extends dev.dex.client.ported.zyron.framework.Module {
    private static final int chunksPerTick = 4;

    private final BlockColorSetting blocks = addBlockColorSetting(new BlockColorSetting.Builder()
        .name("blocks")
        .description("Blocks to highlight, each with its own color.")
        .defaultValue(new HashMap<>(Map.of(class_2246.field_22109, new BlockColor(255, 130, 40))))
        .build());

    private final Setting<Integer> range = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("range")
        .description("Chunks around you that are scanned.")
        .defaultValue(8)
        .range(1, 32)
        .sliderRange(1, 32)
        .build());

    private final Setting<Integer> fillAlpha = settings.getDefaultGroup().add(new IntSetting.Builder()
        .name("fill-alpha")
        .description("Opacity of the box sides; 0 draws outlines only.")
        .defaultValue(50)
        .range(0, 255)
        .sliderRange(0, 255)
        .build());

    private final Map<class_2338, class_2248> found = new HashMap<>();
    private final Set<Long> scannedChunks = new HashSet<>();
    private final ArrayDeque<class_1923> queue = new ArrayDeque<>();
    private Object world;
    private class_1923 center;
    private int scannedRange;
    private int revision = -1;

    public ModuleBlockEsp(Category category) {
        super(category, "block-esp", "Highlights the blocks you choose, each in its own color, through terrain.");
    }

    private BlockColorSetting addBlockColorSetting(BlockColorSetting setting) {
        settings.getDefaultGroup().add(setting);
        return setting;
    }

    @Override
    public void onActivate() {
        clearState();
    }

    @Override
    public void onDeactivate() {
        clearState();
    }

    Map<class_2338, class_2248> found() {
        return found;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            clearState();
            return;
        }
        if (world != mc.field_1687 || revision != blocks.revision()) {
            clearState();
            world = mc.field_1687;
            revision = blocks.revision();
        }

        class_1923 playerChunk = mc.field_1724.method_31476();
        if (!playerChunk.equals(center) || scannedRange != range.get()) {
            center = playerChunk;
            scannedRange = range.get();
            scannedChunks.removeIf(key -> !inRange(class_1923.method_8325(key), class_1923.method_8332(key))
                || mc.field_1687.method_2935().method_12126(class_1923.method_8325(key), class_1923.method_8332(key), false) == null);
            found.keySet().removeIf(pos -> !scannedChunks.contains(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4)));
            queue.clear();
            int radius = range.get();
            for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
                for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
                    if (!scannedChunks.contains(class_1923.method_8331(x, z))) queue.add(new class_1923(x, z));
                }
            }
        }

        for (int i = 0; i < chunksPerTick && !queue.isEmpty(); i++) {
            class_1923 pos = queue.poll();
            class_2818 chunk = mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
            if (chunk != null) scanChunk(chunk);
        }
    }

    @SubscribeEvent
    private void onChunk(ChunkEvent event) {
        class_1923 pos = event.chunk().method_12004();
        if (world == mc.field_1687 && center != null && inRange(pos.field_9181, pos.field_9180)) scanChunk(event.chunk());
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        if (!scannedChunks.contains(class_1923.method_8331(event.pos.method_10263() >> 4, event.pos.method_10260() >> 4))) return;
        class_2248 block = event.newState.method_26204();
        if (blocks.isSelected(block)) found.put(event.pos.method_10062(), block);
        else found.remove(event.pos);
    }

    @SubscribeEvent
    private void onRender3d(Render3dEvent event) {
        for (Map.Entry<class_2338, class_2248> entry : found.entrySet()) {
            BlockColor color = blocks.colorFor(entry.getValue());
            if (color == null) continue;
            class_2338 pos = entry.getKey();
            Color side = HelperDeepslateTint.side(new Color(color.r, color.g, color.b, fillAlpha.get()), pos);
            Color line = HelperDeepslateTint.line(new Color(color.r, color.g, color.b, color.a), pos);
            event.renderer.stableBox(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1,
                side, line, fillAlpha.get() > 0 ? DrawMode.Both : DrawMode.Lines);
        }
    }

    private void scanChunk(class_2818 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        long key = chunkPos.method_8324();
        found.keySet().removeIf(pos -> class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4) == key);
        scannedChunks.add(key);
        Set<class_2248> wanted = blocks.selectedBlocks();
        class_2826[] sections = chunk.method_12006();
        for (int i = 0; i < sections.length; i++) {
            class_2826 section = sections[i];
            if (section == null || section.method_38292() || !section.method_19523(state -> wanted.contains(state.method_26204()))) continue;
            int bottom = chunk.method_31607() + i * 16;
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        class_2248 block = section.method_12254(x, y, z).method_26204();
                        if (wanted.contains(block)) found.put(new class_2338(chunkPos.method_8326() + x, bottom + y, chunkPos.method_8328() + z), block);
                    }
                }
            }
        }
    }

    private boolean inRange(int chunkX, int chunkZ) {
        return Math.max(Math.abs(chunkX - center.field_9181), Math.abs(chunkZ - center.field_9180)) <= range.get();
    }

    private void clearState() {
        found.clear();
        scannedChunks.clear();
        queue.clear();
        world = null;
        center = null;
    }
}
