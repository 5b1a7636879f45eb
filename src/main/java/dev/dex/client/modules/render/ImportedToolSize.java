package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleToolSize;

public final class ImportedToolSize extends ImportedModule {
    public ImportedToolSize() { super("Tool Size", Category.Render, new ModuleToolSize(Categories.MAIN)); }
}
