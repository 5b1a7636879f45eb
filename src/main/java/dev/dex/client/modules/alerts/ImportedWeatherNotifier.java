/*
 * Wraps the ported ModuleWeatherNotifier, built with no arguments, as a module named Weather
 * Notifier in the Alerts category.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleWeatherNotifier;

/** Imported module: Weather Notifier. */
public final class ImportedWeatherNotifier extends ImportedModule {
    public ImportedWeatherNotifier() {
        super("Weather Notifier", Category.Alerts, new ModuleWeatherNotifier());
    }
}
