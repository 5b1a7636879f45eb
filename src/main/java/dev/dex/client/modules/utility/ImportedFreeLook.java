package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleFreeLook;

public final class ImportedFreeLook extends ImportedModule {
    public ImportedFreeLook() { super("Free Look", Category.Utility, new ModuleFreeLook(Categories.MAIN)); }
}
