package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleRenderCycle;

public final class ImportedRenderCycle extends ImportedModule {
    public ImportedRenderCycle() { super("Render Cycle", Category.Render, new ModuleRenderCycle()); }
}
