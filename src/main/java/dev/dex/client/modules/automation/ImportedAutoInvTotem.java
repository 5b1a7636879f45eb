package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleAutoInvTotem;

public final class ImportedAutoInvTotem extends ImportedModule {
	public ImportedAutoInvTotem() {
		// Exposes the ported ModuleAutoInvTotem as "Auto Inv Totem" under Automation.
		super("Auto Inv Totem", Category.Automation, new ModuleAutoInvTotem(Categories.MAIN));
	}
}
