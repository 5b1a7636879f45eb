package dev.dex.client.modules.utility;

import dev.dex.client.mixin.MinecraftClientAccess;
import dev.dex.client.module.Category;
import dev.dex.client.module.Module;
import dev.dex.client.setting.Setting;

public final class NoHitDelay extends Module {
    private final Setting<Integer> cooldown = setting(new Setting<>("cooldown", 0, 0, 10));

    public NoHitDelay() {
        super("NoHitDelay", Category.Utility,
                "Reduce or remove the client-side attack cooldown between hits. Zero removes the delay entirely.");
    }

    @Override
    public void tick() {
        if (!ready()) return;
        MinecraftClientAccess access = (MinecraftClientAccess) mc;
        int max = cooldown.get();
        if (access.dex$getAttackCooldown() > max) access.dex$setAttackCooldown(max);
        activity = max == 0 ? "No delay" : max + "t cooldown";
    }
}
