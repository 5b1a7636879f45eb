package dev.dex.client.modules.smp;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleZyronSpawnerProtect;

public final class ImportedZyronSpawnerProtect extends ImportedModule {
    public ImportedZyronSpawnerProtect() {
        super("Spawner Protect", Category.SMP, new ModuleZyronSpawnerProtect());
    }
}
