package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleTriggerbot;

public final class ImportedTriggerbot extends ImportedModule {
	public ImportedTriggerbot() {
		// Exposes the ported ModuleTriggerbot as "Triggerbot" under Automation.
		super("Triggerbot", Category.Automation, new ModuleTriggerbot(Categories.MAIN));
	}
}
