package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleSwingSpeed;

public final class ImportedSwingSpeed extends ImportedModule {
    public ImportedSwingSpeed() { super("Swing Speed", Category.Render, new ModuleSwingSpeed()); }
}
