package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleSafeAnchor;

public final class ImportedSafeAnchor extends ImportedModule {
	public ImportedSafeAnchor() {
		// Exposes the ported ModuleSafeAnchor as "Safe Anchor" under Automation.
		super("Safe Anchor", Category.Automation, new ModuleSafeAnchor(Categories.MAIN));
	}
}
