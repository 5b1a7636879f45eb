package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.module.Module;

public final class LocalChunkReload extends Module {
    public LocalChunkReload() {
        super("Local Chunk Reload", Category.Utility,
                "Rebuild local chunk rendering once. Does not change view distance, request chunks or suppress unload packets.");
    }

    @Override
    public void tick() {
        if (!ready()) return;
        mc.field_1769.method_3279();
        notify("Local chunk rendering rebuilt");
        setEnabled(false);
    }
}
