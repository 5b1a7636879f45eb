/*
 * Wraps ModuleChunkFinder, built with Categories.MAIN, in ImportedModule under the World category.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleChunkFinder;

public final class ImportedChunkFinder extends ImportedModule {
    public ImportedChunkFinder() {
        super("Packet Chunk Finder", Category.World, new ModuleChunkFinder(Categories.MAIN));
    }
}
