package dev.dex.client.modules.render;

import dev.dex.client.module.Category;
import dev.dex.client.ported.ImportedModule;
import dev.dex.client.ported.zyron.modules.ModuleSpotifyHud;

public final class ImportedSpotifyHud extends ImportedModule {
    public ImportedSpotifyHud() { super("Spotify HUD", Category.Render, new ModuleSpotifyHud()); }
}
