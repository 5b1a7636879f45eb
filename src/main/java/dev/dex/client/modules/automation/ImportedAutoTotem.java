package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleAutoTotem;

public final class ImportedAutoTotem extends ImportedModule {
	public ImportedAutoTotem() {
		// Exposes the ported ModuleAutoTotem as "Auto Totem" under Automation.
		super("Auto Totem", Category.Automation, new ModuleAutoTotem(Categories.MAIN));
	}
}
