package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleTheme;

public final class ImportedTheme extends ImportedModule {
    public ImportedTheme() { super("Theme", Category.Render, new ModuleTheme(Categories.MAIN)); }
}
