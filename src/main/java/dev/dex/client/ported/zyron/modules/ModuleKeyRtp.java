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
public final class ModuleKeyRtp extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> activationKey = this.settings.getDefaultGroup().add(new KeybindSetting.Builder()
            .name("activation-key")
            .description("Press this key while Key Rtp is enabled to teleport to a random place.")
            .build());
    private final Setting<String> region = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("region")
            .description("Region passed to /rtp; empty sends /rtp alone.")
            .defaultValue("")
            .placeholder("east")
            .build());
    private boolean keyWasDown;

    public ModuleKeyRtp(Category category) {
        super(category, "key-rtp", "Sends /rtp when the activation key is pressed.");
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
            ChatUtil.sendPlayerMsg(("/rtp " + this.region.get().trim()).trim());
        }
    }
}
