package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleKeyHomesetter;

public final class ImportedKeyHomesetter extends ImportedModule {
	public ImportedKeyHomesetter() {
		// Exposes the ported ModuleKeyHomesetter as "Key Homesetter" under Automation.
		super("Key Homesetter", Category.Automation, new ModuleKeyHomesetter(Categories.MAIN));
	}
}
