package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleCrystalOptimizer;

public final class ImportedCrystalOptimizer extends ImportedModule {
	public ImportedCrystalOptimizer() {
		// Exposes the ported ModuleCrystalOptimizer as "Crystal Optimizer" under Automation.
		super("Crystal Optimizer", Category.Automation, new ModuleCrystalOptimizer(Categories.MAIN));
	}
}
