package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleFakeStats;

public final class ImportedFakeStats extends ImportedModule {
    public ImportedFakeStats() { super("Fake Stats", Category.Render, new ModuleFakeStats()); }
}
