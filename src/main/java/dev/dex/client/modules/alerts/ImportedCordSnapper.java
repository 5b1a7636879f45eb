/*
 * Wraps the ported ModuleCordSnapper, built with Categories.MAIN, as a module named Cord Snapper
 * and listed under the local Alerts category.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleCordSnapper;

/** Imported module: Cord Snapper. */
public final class ImportedCordSnapper extends ImportedModule {
    public ImportedCordSnapper() {
        super("Cord Snapper", Category.Alerts, new ModuleCordSnapper(Categories.MAIN));
    }
}
