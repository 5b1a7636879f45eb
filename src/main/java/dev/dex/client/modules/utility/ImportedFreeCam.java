package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleFreeCam;

public final class ImportedFreeCam extends ImportedModule {
    public ImportedFreeCam() { super("Free Cam", Category.Utility, new ModuleFreeCam()); }
}
