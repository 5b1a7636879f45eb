package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleAnchorMacro;

public final class ImportedAnchorMacro extends ImportedModule {
	public ImportedAnchorMacro() {
		// Exposes the ported ModuleAnchorMacro as "Anchor Macro" under Automation.
		super("Anchor Macro", Category.Automation, new ModuleAnchorMacro(Categories.MAIN));
	}
}
