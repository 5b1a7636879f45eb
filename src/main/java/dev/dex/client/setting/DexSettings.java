/*
 * Persists the dex client's modules in one JSON object keyed by module name, where each entry
 * holds enabled and a settings object mapping names to JSON values. save() rewrites the whole file
 * from the modules it is given, so entries of any other modules are dropped. load() applies the
 * values, settings before enabled, and logs and skips anything unreadable, so a bad file never
 * stops startup.
 */
package dev.dex.client.setting;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import dev.dex.client.module.Module;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

/** Saves each module's enabled state and settings as JSON in the game's config folder, and reads them back. */
public final class DexSettings {
    private static Path file() { return FabricLoader.getInstance().getConfigDir().resolve("dex_client.json"); }

    public static void save(List<Module> modules) {
        JsonObject root = new JsonObject();
        for (Module module : modules) {
            JsonObject settings = new JsonObject();
            for (Setting<?> setting : module.settings()) settings.add(setting.name, setting.json());
            JsonObject entry = new JsonObject();
            entry.addProperty("enabled", module.enabled());
            entry.add("settings", settings);
            root.add(module.name, entry);
        }
        try {
            Files.createDirectories(file().getParent());
            // A failed write is logged, not thrown, so callers need not handle it.
            Files.writeString(file(), new GsonBuilder().setPrettyPrinting().create().toJson(root));
        } catch (IOException e) {
            LoggerFactory.getLogger("Dex Client").error("Cannot save settings to {}", file(), e);
        }
    }

    /** Applies the saved file, if any; a value the setting rejects keeps its current value. */
    public static void load(List<Module> modules) {
        if (!Files.exists(file())) return;
        JsonObject root;
        try {
            // A top level that is not an object throws IllegalStateException, which is caught
            // below together with read and parse errors.
            root = JsonParser.parseString(Files.readString(file())).getAsJsonObject();
        } catch (IOException | JsonParseException | IllegalStateException e) {
            LoggerFactory.getLogger("Dex Client").error("Cannot read settings from {}", file(), e);
            return;
        }
        for (Module module : modules) {
            // Modules missing from the file keep their defaults.
            if (!(root.get(module.name) instanceof JsonObject entry)) continue;
            if (entry.get("settings") instanceof JsonObject settings) {
                for (Setting<?> setting : module.settings()) {
                    JsonElement value = settings.get(setting.name);
                    // Objects and arrays are skipped, while numbers and booleans are read as text;
                    // for example, 40 becomes "40".
                    if (value == null || !value.isJsonPrimitive()) continue;
                    try {
                        // Setting.parse leaves the value as it was when it throws, and
                        // KeybindSetting puts the previous key back before throwing.
                        setting.parse(value.getAsString());
                    } catch (IllegalArgumentException e) {
                        LoggerFactory.getLogger("Dex Client").warn("Ignoring saved {} of {}: {}", setting.name, module.name, e.getMessage());
                    }
                }
            }
            // Applied after the settings, so a module enabled here already holds its saved values.
            if (entry.get("enabled") instanceof JsonElement enabled && enabled.isJsonPrimitive()) module.setEnabled(enabled.getAsBoolean());
        }
    }

    private DexSettings() {}
}
