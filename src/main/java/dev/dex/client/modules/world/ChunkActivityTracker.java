/*
 * Counts incoming block updates per chunk at or below max-y and outlines chunks whose count
 * reaches the changes threshold. packet sends single class_2626 updates and every position of a
 * class_2637 batch to record. record stores a running count and the method_75260 time of the
 * latest update. tick expires an entry once no update has arrived within the lifetime, or once
 * method_8393 rejects its chunk. The overlay reads the same map.
 */
package dev.dex.client.modules.world;

import dev.dex.client.event.DexEvents;
import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.class_2637;

public final class ChunkActivityTracker extends dev.dex.client.module.Module {
    /**
     * count accumulates over the entry's whole life and is capped at 10000. tick holds the
     * method_75260 value of the latest update and is used only for expiry.
     */
    private record Activity(int count, long tick) {}

    private final Setting<Integer> maxY = setting(new Setting<>("max-y", 16, -64, 320));
    private final Setting<Integer> threshold = setting(new Setting<>("changes", 6, 1, 200));
    private final Setting<Integer> lifetime = setting(new Setting<>("lifetime-seconds", 60, 5, 600));
    private final Map<class_1923, Activity> chunks = new HashMap<>();

    public ChunkActivityTracker() {
        super("Chunk Activity Tracker", Category.World,
                "Mark chunks with recent low-Y block updates. Activity is a heuristic, not proof of a player or base.");
        WorldOverlay.source(() -> enabled() && ready() ? chunks.entrySet().stream()
                .filter(entry -> entry.getValue().count >= threshold.get()
                        && mc.field_1687.method_8393(entry.getKey().field_9181, entry.getKey().field_9180)).limit(96)
                .map(entry -> new WorldOverlay.Outline(ChunkOverlayStyle.box(entry.getKey()), 0xFFFFD84D, true)).toList() : List.of());
    }

    private void record(class_2338 position) {
        if (!ready() || position.method_10264() > maxY.get()) return;
        class_1923 key = new class_1923(position);
        // The map holds at most 256 chunks. Once it is full, updates in chunks it does not know
        // are dropped, while known chunks still count.
        if (chunks.size() >= 256 && !chunks.containsKey(key)) return;
        long now = mc.field_1687.method_75260();
        Activity old = chunks.get(key);
        // A first update gives count 1, and each later update adds 1 and refreshes the time. A
        // chunk therefore reaches the default threshold of 6 on its sixth update.
        chunks.put(key, new Activity(old == null ? 1 : Math.min(10000, old.count + 1), now));
    }

    @Override
    public void packet(DexEvents.PacketEvent e) {
        if (!e.incoming()) return;
        if (e.packet() instanceof class_2626 packet) record(packet.method_11309());
        else if (e.packet() instanceof class_2637 packet) packet.method_30621((p, ignored) -> record(p));
    }

    @Override
    public void tick() {
        if (!ready()) return;
        long now = mc.field_1687.method_75260();
        // With the default lifetime of 60, an entry is removed once now minus its last update
        // exceeds 60 * 20 = 1200. The long literal keeps the product in long arithmetic.
        chunks.entrySet().removeIf(entry -> now - entry.getValue().tick > lifetime.get() * 20L
                || !mc.field_1687.method_8393(entry.getKey().field_9181, entry.getKey().field_9180));
        activity = chunks.size() + " active chunks";
    }

    @Override
    public void reset() {
        chunks.clear();
    }
}
