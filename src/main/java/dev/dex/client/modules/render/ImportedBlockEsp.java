package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleBlockEsp;

public final class ImportedBlockEsp extends ImportedModule {
    public ImportedBlockEsp() { super("Block ESP", Category.Render, new ModuleBlockEsp(Categories.MAIN)); }
}
