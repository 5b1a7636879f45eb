package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleSkyArts;

public final class ImportedSkyArts extends ImportedModule {
    public ImportedSkyArts() { super("Sky Arts", Category.Render, new ModuleSkyArts(Categories.MAIN)); }
}
