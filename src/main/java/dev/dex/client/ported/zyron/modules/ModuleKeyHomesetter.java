package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ChatUtil;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.KeybindSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModuleKeyHomesetter extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> activationKey = this.settings.getDefaultGroup().add(new KeybindSetting.Builder()
            .name("activation-key")
            .description("Press this key while Key Homesetter is enabled to set the home where you stand.")
            .build());
    private final Setting<String> home = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("home")
            .description("Home that /sethome sets.")
            .defaultValue("1")
            .placeholder("1")
            .build());
    private boolean keyWasDown;

    public ModuleKeyHomesetter(Category category) {
        super(category, "key-homesetter", "Sends /sethome for the chosen home when the activation key is pressed.");
    }

    /**
     * A key already held when enabled does not count as a press.
     */
    @Override
    public void onActivate() {
        this.keyWasDown = HelperInventoryActions.keyDown(this.mc, this.activationKey.get());
    }

    @SubscribeEvent
    private void onKeyEvent(GameEvent.KeyEvent event) {
        boolean down = HelperInventoryActions.keyDown(this.mc, this.activationKey.get());
        boolean pressed = down && !this.keyWasDown;
        this.keyWasDown = down;
        if (pressed && this.mc.field_1755 == null && this.mc.field_1724 != null) {
            ChatUtil.sendPlayerMsg("/sethome " + this.home.get().trim());
        }
    }
}
