// Stand-in for Fabric Loader's FabricLoader (see README: stubs/): the mods are the fabric.mod.json
// files on the class path; the config folder is "config" under the game folder (the working
// directory, or the system property fabric.gameDir).
package net.fabricmc.loader.api;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Here only fabric.mod.json ids on the class path count, reread each call; Fabric Loader also
     * counts built-in mods like minecraft and java.
     */
    public boolean isModLoaded(String id) { return mods().contains(id); }

    public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", ".")).toAbsolutePath(); }

    public Path getConfigDir() { return getGameDir().resolve("config"); }

    private Set<String> mods() {
        Set<String> ids = new HashSet<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    ids.add(JsonParser.parseReader(r).getAsJsonObject().get("id").getAsString());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mod list", e);
        }
        return ids;
    }

    private FabricLoader() {}
}
