package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleKeyRtp;

public final class ImportedKeyRtp extends ImportedModule {
	public ImportedKeyRtp() {
		// Exposes the ported ModuleKeyRtp as "Key Rtp" under Automation.
		super("Key Rtp", Category.Automation, new ModuleKeyRtp(Categories.MAIN));
	}
}
