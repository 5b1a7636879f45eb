/*
 * Registers ModuleBedrockHoleEsp, built with Categories.MAIN, as a World-category module through
 * ImportedModule.
 */
package dev.dex.client.modules.world;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleBedrockHoleEsp;

public final class ImportedBedrockHoleEsp extends ImportedModule {
    public ImportedBedrockHoleEsp() {
        super("Bedrock Hole ESP", Category.World, new ModuleBedrockHoleEsp(Categories.MAIN));
    }
}
