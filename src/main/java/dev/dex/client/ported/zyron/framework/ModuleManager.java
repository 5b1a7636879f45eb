package dev.dex.client.ported.zyron.framework;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Holds one module per id: a module whose id is already present is not added, so the first one
 * stays.
 */
@Environment(EnvType.CLIENT)
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();
    private static final List<Category> categories = new CopyOnWriteArrayList<>();
    private final Map<String, Module> byName = new ConcurrentHashMap<>();
    /**
     * Replaced, never changed in place, so readers on other threads can iterate it freely.
     */
    private volatile List<Module> modules = List.of();

    private ModuleManager() {
    }

    public static ModuleManager get() {
        return INSTANCE;
    }

    public static void registerCategory(Category category) {
        if (!categories.contains(category)) {
            categories.add(category);
        }
    }

    public synchronized void add(Module module) {
        if (this.byName.putIfAbsent(module.name, module) != null) {
            return;
        }
        List<Module> updated = new ArrayList<>(this.modules);
        updated.add(module);
        this.modules = List.copyOf(updated);
    }

    /**
     * Null when no module has that id.
     */
    public Module get(String name) {
        return this.byName.get(name);
    }

    public List<Module> getAll() {
        return this.modules;
    }

    public synchronized void sortModules() {
        this.modules = this.modules.stream().sorted(Comparator.comparing(module -> module.name)).toList();
    }
}
