package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleStorageEsp;

public final class ImportedStorageEsp extends ImportedModule {
    public ImportedStorageEsp() { super("Storage ESP", Category.Render, new ModuleStorageEsp(Categories.MAIN)); }
}
