package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleFakeRoles;

public final class ImportedFakeRoles extends ImportedModule {
    public ImportedFakeRoles() { super("Fake Roles", Category.Render, new ModuleFakeRoles(Categories.MAIN)); }
}
