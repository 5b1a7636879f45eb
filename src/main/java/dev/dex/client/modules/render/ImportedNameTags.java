package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleNameTags;

public final class ImportedNameTags extends ImportedModule {
    public ImportedNameTags() { super("Name Tags", Category.Render, new ModuleNameTags()); }
}
