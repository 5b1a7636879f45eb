package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleClientKeybind;

public final class ImportedClientKeybind extends ImportedModule {
    public ImportedClientKeybind() { super("Client Keybind", Category.Utility, new ModuleClientKeybind(Categories.MAIN)); }
}
