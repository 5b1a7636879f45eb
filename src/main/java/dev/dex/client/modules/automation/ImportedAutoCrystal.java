package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleAutoCrystal;

public final class ImportedAutoCrystal extends ImportedModule {
	public ImportedAutoCrystal() {
		// Exposes the ported ModuleAutoCrystal as "Auto Crystal" under Automation.
		super("Auto Crystal", Category.Automation, new ModuleAutoCrystal(Categories.MAIN));
	}
}
