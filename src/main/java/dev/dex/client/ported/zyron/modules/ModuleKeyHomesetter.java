/*
 * Gives KeyCommandModule the chat command to send when the activation key is pressed, built from
 * the home setting each time it is asked.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModuleKeyHomesetter extends KeyCommandModule {
    private final Setting<String> home = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("home")
            .description("Home that /sethome sets.")
            .defaultValue("1")
            .placeholder("1")
            .build());

    public ModuleKeyHomesetter(Category category) {
        super(category, "key-homesetter", "Sends /sethome for the chosen home when the activation key is pressed.",
                "Press this key while Key Homesetter is enabled to set the home where you stand.");
    }

    @Override
    protected String command() {
        // The setting is trimmed so stray spaces never reach the server. An empty home still
        // produces "/sethome" followed by one trailing space.
        return "/sethome " + this.home.get().trim();
    }
}
