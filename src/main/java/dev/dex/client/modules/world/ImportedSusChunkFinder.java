/*
 * Wraps ModuleSusChunkFinder, built with Categories.MAIN, in ImportedModule as a World-category
 * module.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleSusChunkFinder;

public final class ImportedSusChunkFinder extends ImportedModule {
    public ImportedSusChunkFinder() {
        super("Sus Chunk Finder", Category.World, new ModuleSusChunkFinder(Categories.MAIN));
    }
}
