package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleRelogBypass;

public final class ImportedRelogBypass extends ImportedModule {
	public ImportedRelogBypass() {
		// Unlike the others, this ported module takes no category argument.
		super("Relog Bypass", Category.Automation, new ModuleRelogBypass());
	}
}
