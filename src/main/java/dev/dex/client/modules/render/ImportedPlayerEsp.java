package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModulePlayerEsp;

public final class ImportedPlayerEsp extends ImportedModule {
    public ImportedPlayerEsp() { super("Player ESP", Category.Render, new ModulePlayerEsp(Categories.MAIN)); }
}
