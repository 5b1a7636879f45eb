package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.render.ChunkOverlayStyle;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1923;

public final class ChunkMarker extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-chunks", 1, 0, 4));
    private final Setting<Boolean> throughWalls = setting(new Setting<>("through-walls", true));

    public ChunkMarker() {
        super("Chunk Marker", Category.Render, "Mark the chunk you stand in, and the loaded chunks around it, with plates at your feet.");
        WorldOverlay.source(this::outlines);
    }

    /** The player's chunk in full colour, loaded neighbours within radius-chunks fainter; their edges show the chunk borders. */
    List<WorldOverlay.Outline> outlines() {
        if (!enabled() || !ready()) return List.of();
        class_1923 here = mc.field_1724.method_31476();
        List<WorldOverlay.Outline> out = new ArrayList<>();
        for (int x = here.field_9181 - radius.get(); x <= here.field_9181 + radius.get(); x++)
            for (int z = here.field_9180 - radius.get(); z <= here.field_9180 + radius.get(); z++)
                if (mc.field_1687.method_8393(x, z))
                    out.add(new WorldOverlay.Outline(ChunkOverlayStyle.box(new class_1923(x, z)), x == here.field_9181 && z == here.field_9180 ? 0xFF55E0FF : 0x7055E0FF, throughWalls.get()));
        return out;
    }

    @Override
    public void tick() {
        if (!ready()) return;
        class_1923 here = mc.field_1724.method_31476();
        var p = mc.field_1724.method_24515();
        activity = "Chunk " + here.field_9181 + ", " + here.field_9180 + " (at " + (p.method_10263() & 15) + ", " + (p.method_10260() & 15) + " in it)";
    }
}
