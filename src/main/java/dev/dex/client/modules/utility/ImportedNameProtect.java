package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleNameProtect;

public final class ImportedNameProtect extends ImportedModule {
    public ImportedNameProtect() { super("Name Protect", Category.Utility, new ModuleNameProtect(Categories.MAIN)); }
}
