package dev.dex.client.ported.zyron.framework;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A module's setting groups. The default group exists from the start and always comes first.
 */
@Environment(EnvType.CLIENT)
public final class Settings implements Iterable<SettingsGroup> {
    private final List<SettingsGroup> groups = new CopyOnWriteArrayList<>(List.of(new SettingsGroup("General")));

    public SettingsGroup getDefaultGroup() {
        return this.groups.getFirst();
    }

    public SettingsGroup createGroup(String name) {
        SettingsGroup group = new SettingsGroup(name);
        this.groups.add(group);
        return group;
    }

    @Override
    public Iterator<SettingsGroup> iterator() {
        return this.groups.iterator();
    }
}
