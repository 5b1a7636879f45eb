package dev.dex.client.ported.zyron.framework;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A named list of settings, kept in the order they were added.
 */
@Environment(EnvType.CLIENT)
public final class SettingsGroup implements Iterable<Setting<?>> {
    public final String name;
    private final List<Setting<?>> settings = new CopyOnWriteArrayList<>();

    public SettingsGroup(String name) {
        this.name = name;
    }

    public <T> Setting<T> add(Setting<T> setting) {
        this.settings.add(setting);
        return setting;
    }

    @Override
    public Iterator<Setting<?>> iterator() {
        return this.settings.iterator();
    }
}
