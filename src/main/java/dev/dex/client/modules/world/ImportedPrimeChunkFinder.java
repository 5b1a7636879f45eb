/*
 * Exposes ModulePrimeChunkFinder, built with Categories.MAIN, as a World-category module by way of
 * ImportedModule.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModulePrimeChunkFinder;

public final class ImportedPrimeChunkFinder extends ImportedModule {
    public ImportedPrimeChunkFinder() {
        super("Prime Chunk Finder", Category.World, new ModulePrimeChunkFinder(Categories.MAIN));
    }
}
