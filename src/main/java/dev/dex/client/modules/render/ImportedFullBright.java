package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleFullBright;

public final class ImportedFullBright extends ImportedModule {
    public ImportedFullBright() { super("Full Bright", Category.Render, new ModuleFullBright(Categories.MAIN)); }
}
