package dev.dex.client.ported;

import dev.dex.client.module.Category;
import dev.dex.client.ported.zyron.framework.ModuleManager;

public abstract class ImportedModule extends dev.dex.client.module.Module {
    public final dev.dex.client.ported.zyron.framework.Module implementation;

    protected ImportedModule(String name, Category category, dev.dex.client.ported.zyron.framework.Module implementation) {
        super(name, category, implementation.description.replace("Zyron", "Dex"));
        this.implementation = implementation;
        ModuleManager.get().add(implementation);
        for (var group : implementation.settings) {
            for (var setting : group) setting(new ImportedSetting(setting));
        }
        setting(new ImportedSetting(implementation.keybind));  // its own key, the one the ported side reads
    }

    @Override
    public boolean enabled() {
        return implementation.isActive();
    }

    @Override
    public void toggle() {
        setEnabled(!enabled());
    }

    @Override
    public void setEnabled(boolean value) {
        implementation.setActive(value);
    }

    @Override
    public String status() {
        return enabled() ? ready() ? "Active" : "Waiting for a world" : "Disabled";
    }
}
