package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.CAmethystESP;

public final class ImportedAmethystESP extends ImportedModule {
    public ImportedAmethystESP() { super("Amethyst ESP", Category.Render, new CAmethystESP(Categories.MAIN)); }
}
