/*
 * Gives KeyCommandModule the chat command for the activation key: /rtp, followed by the region
 * setting when one is set.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModuleKeyRtp extends KeyCommandModule {
    private final Setting<String> region = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("region")
            .description("Region passed to /rtp; empty sends /rtp alone.")
            .defaultValue("")
            .placeholder("east")
            .build());

    public ModuleKeyRtp(Category category) {
        super(category, "key-rtp", "Sends /rtp when the activation key is pressed.",
                "Press this key while Key Rtp is enabled to teleport to a random place.");
    }

    @Override
    protected String command() {
        // The outer trim removes the separating space when the region is blank. So "" gives
        // "/rtp", and " east " gives "/rtp east".
        return ("/rtp " + this.region.get().trim()).trim();
    }
}
