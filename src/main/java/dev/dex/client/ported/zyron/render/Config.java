/*
 * Persists the modules' state between runs. load() reads the file once ModuleManager holds its
 * modules and records a snapshot. tick() then compares a fresh snapshot with that record and
 * rewrites the whole file on any change. Both methods lock the class and share base and saved, so
 * tick() writes nothing until a load() has succeeded.
 */
package dev.dex.client.ported.zyron.render;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps every module's active state, keybind and settings in one JSON file, keyed by module id:
 * {"auto-totem": {"active": true, "keybind": -1, "settings": {"delay": "1"}}}. Settings are
 * stored as the text their parse accepts.
 */
@Environment(EnvType.CLIENT)
public final class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The file as read, so entries of modules missing from this run are written back unchanged.
     */
    private static JsonObject base;
    /**
     * What the file holds now; null until a load succeeded, and nothing is saved while it is.
     */
    private static JsonObject saved;

    private Config() {
    }

    /**
     * Applies the file to the modules already added; a missing file leaves their defaults. A file
     * that cannot be read throws, and saving stays off so the file is not overwritten.
     */
    public static synchronized void load() throws IOException {
        // Cleared first, so a throw below leaves saving off until a later load succeeds.
        saved = null;
        Path file = Config.file();
        // A top level that is not an object makes getAsJsonObject throw, and that exception
        // propagates as well.
        JsonObject root = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
        for (Module module : ModuleManager.get().getAll()) {
            // Modules with no entry, or whose entry is not an object, keep their defaults.
            if (root.get(module.name) instanceof JsonObject data) {
                Config.apply(module, data);
            }
        }
        base = root;
        // The first snapshot already holds the applied values, so tick() writes nothing until
        // something really changes.
        saved = Config.snapshot();
    }

    /**
     * Runs every client tick: writes the file when the modules' state differs from what it
     * holds. Never throws.
     */
    public static synchronized void tick() {
        try {
            if (saved == null) {
                return;
            }
            JsonObject current = Config.snapshot();
            // JsonObject equality compares the whole tree, so a change to any module's setting,
            // keybind or active state triggers a write.
            if (current.equals(saved)) {
                return;
            }
            // Taken before writing, so a failing disk is reported once per change, not every tick.
            saved = current;
            Path file = Config.file();
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(current));
        } catch (Exception exception) {
            Zyron.LOG.error("Unable to save the module configuration.", exception);
        }
    }

    /**
     * Settings are applied first, then the keybind, then active, so a module switched on here
     * already has its saved settings.
     */
    private static void apply(Module module, JsonObject data) {
        if (data.get("settings") instanceof JsonObject values) {
            for (SettingsGroup group : module.settings) {
                for (Setting<?> setting : group) {
                    Config.parse(module, setting, values.get(setting.name));
                }
            }
        }
        Config.parse(module, module.keybind, data.get("keybind"));
        if (data.get("active") instanceof JsonElement active && active.isJsonPrimitive()) {
            module.setActive(active.getAsBoolean());
        }
    }

    /**
     * A value the setting rejects is skipped with a warning, and the setting keeps its value.
     */
    private static void parse(Module module, Setting<?> setting, JsonElement value) {
        // A missing value is silent; an object, an array, or text the setting refuses is logged
        // and skipped.
        if (value != null && !(value.isJsonPrimitive() && setting.parse(value.getAsString()))) {
            Zyron.LOG.warn("Ignoring saved {} of {}: {}", setting.name, module.name, value);
        }
    }

    private static JsonObject snapshot() {
        // The deep copy leaves base untouched, so every later snapshot still starts from the file
        // as read.
        JsonObject root = base.deepCopy();
        for (Module module : ModuleManager.get().getAll()) {
            JsonObject values = new JsonObject();
            for (SettingsGroup group : module.settings) {
                for (Setting<?> setting : group) {
                    values.addProperty(setting.name, setting.serialize());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("active", module.isActive());
            data.addProperty("keybind", module.keybind.get());
            data.add("settings", values);
            // add replaces any entry with the same id, so only the modules present now are
            // rewritten.
            root.add(module.name, data);
        }
        return root;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("dex_client_ported.json");
    }
}
