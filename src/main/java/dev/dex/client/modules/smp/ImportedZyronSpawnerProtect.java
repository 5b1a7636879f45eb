package dev.dex.client.modules.smp;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleZyronSpawnerProtect;

public final class ImportedZyronSpawnerProtect extends ImportedModule {
    public ImportedZyronSpawnerProtect() {
        super("Spawner Protect", Category.SMP, held());
    }

    /** Held on the ported side under the id ZyronClientMod gives it, so its own copy is not added. */
    private static ModuleZyronSpawnerProtect held() {
        ModuleZyronSpawnerProtect module = new ModuleZyronSpawnerProtect();
        module.rename("spawner-protect");
        return module;
    }
}
