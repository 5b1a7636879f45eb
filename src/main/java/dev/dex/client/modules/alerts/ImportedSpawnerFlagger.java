/*
 * Wraps the ported ModuleSpawnerFlagger, built with no arguments, as a module named Spawner
 * Flagger in the Alerts category.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleSpawnerFlagger;

/** Imported module: Spawner Flagger. */
public final class ImportedSpawnerFlagger extends ImportedModule {
    public ImportedSpawnerFlagger() {
        super("Spawner Flagger", Category.Alerts, new ModuleSpawnerFlagger());
    }
}
