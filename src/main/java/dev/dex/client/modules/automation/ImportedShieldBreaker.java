package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleShieldBreaker;

public final class ImportedShieldBreaker extends ImportedModule {
	public ImportedShieldBreaker() {
		// Exposes the ported ModuleShieldBreaker as "Shield Breaker" under Automation.
		super("Shield Breaker", Category.Automation, new ModuleShieldBreaker(Categories.MAIN));
	}
}
