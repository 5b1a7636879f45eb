package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleHoverTotem;

public final class ImportedHoverTotem extends ImportedModule {
	public ImportedHoverTotem() {
		// Exposes the ported ModuleHoverTotem as "Hover Totem" under Automation.
		super("Hover Totem", Category.Automation, new ModuleHoverTotem(Categories.MAIN));
	}
}
