/*
 * Registers ModuleRegionMap, built with Categories.MAIN, under the World category through
 * ImportedModule.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleRegionMap;

public final class ImportedRegionMap extends ImportedModule {
    public ImportedRegionMap() {
        super("Region Map", Category.World, new ModuleRegionMap(Categories.MAIN));
    }
}
