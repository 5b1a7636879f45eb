/*
 * Shortens the game's item-use cooldown right after each use while the module is active. The
 * client hook calls the static afterItemUse, which finds the module through the static instance
 * and writes the cooldown through the accessor.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.mixin.standalone.MinecraftClientAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * The game waits 4 ticks after each use before the held use key uses the item again; while active,
 * that wait is cut to the configured delay right after each use.
 */
@Environment(EnvType.CLIENT)
public final class ModuleFastPlace extends dev.dex.client.ported.zyron.framework.Module {
    private static ModuleFastPlace instance;

    private final Setting<Integer> delay = this.settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("delay")
            .description("Ticks between uses while the use key is held (the game waits 4).")
            .defaultValue(0)
            .range(0, 4)
            .sliderRange(0, 4)
            .build());

    public ModuleFastPlace(Category category) {
        super(category, "fast-place", "Places blocks and uses items without the usual delay while the use key is held.");
        // Set here and again in onActivate, so the static hook finds the last copy constructed or
        // activated.
        instance = this;
    }

    @Override
    public void onActivate() {
        instance = this;
    }

    /**
     * Called after every item use (MinecraftClientMixin, doItemUse RETURN), active or not.
     */
    public static void afterItemUse(class_310 client) {
        ModuleFastPlace module = instance;
        // A copy that exists but is off, or a missing client player, leaves the game's cooldown as
        // it is.
        if (module == null || !module.isActive() || client == null || client.field_1724 == null) {
            return;
        }
        MinecraftClientAccessor access = (MinecraftClientAccessor) client;
        int wait = module.delay.get();
        // Only lowers the cooldown: with the game's 4 and a delay of 1 it becomes 1; a delay of 4
        // changes nothing.
        if (access.zyron$getItemUseCooldown() > wait) {
            access.zyron$setItemUseCooldown(wait);
        }
    }
}
