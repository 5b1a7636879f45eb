package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleFastPlace;

public final class ImportedFastPlace extends ImportedModule {
    public ImportedFastPlace() { super("Fast Place", Category.Utility, new ModuleFastPlace(Categories.MAIN)); }
}
