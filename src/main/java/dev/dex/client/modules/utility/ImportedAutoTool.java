package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleAutoTool;

public final class ImportedAutoTool extends ImportedModule {
    public ImportedAutoTool() { super("Advanced Auto Tool", Category.Utility, new ModuleAutoTool(Categories.MAIN)); }
}
