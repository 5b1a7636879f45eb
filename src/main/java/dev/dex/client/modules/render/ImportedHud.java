package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleHud;

public final class ImportedHud extends ImportedModule {
    public ImportedHud() { super("HUD", Category.Render, new ModuleHud(Categories.MAIN)); }
}
