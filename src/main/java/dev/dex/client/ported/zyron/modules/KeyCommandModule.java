package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.ChatUtil;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.KeybindSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Sends a chat command when the activation key is pressed, in game with no screen open.
 */
@Environment(EnvType.CLIENT)
abstract class KeyCommandModule extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> activationKey;
    private boolean keyWasDown;

    KeyCommandModule(Category category, String name, String description, String keyDescription) {
        super(category, name, description);
        this.activationKey = this.settings.getDefaultGroup().add(new KeybindSetting.Builder()
                .name("activation-key")
                .description(keyDescription)
                .build());
    }

    protected abstract String command();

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
            ChatUtil.sendPlayerMsg(this.command());
        }
    }
}
