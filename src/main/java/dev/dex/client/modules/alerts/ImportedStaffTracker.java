/*
 * Wraps the ported ModuleStaffTracker as a named module; the local Category.Alerts is passed
 * separately from the ported Categories.MAIN given to the wrapped module.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.modules.ModuleStaffTracker;

/** Imported module: Staff Tracker. */
public final class ImportedStaffTracker extends ImportedModule {
    public ImportedStaffTracker() {
        super("Staff Tracker", Category.Alerts, new ModuleStaffTracker(Categories.MAIN));
    }
}
