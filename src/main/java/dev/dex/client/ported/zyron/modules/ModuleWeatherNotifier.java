/*
 * On each tick, reads the current client world's rain and thunder flags and compares them with the
 * values saved on the tick before. Rain changes are sent as info and thunder changes as warnings,
 * each only while its setting is on. The saved world reference decides whether a comparison is
 * valid. It is cleared on activation and whenever there is no world, and a different world object
 * also skips reporting for one tick.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_638;

/**
 * Compares the world's rain and thunder each tick with the tick before. The first tick in a world
 * only takes the weather as it is, so joining in rain is not told as rain starting.
 */
@Environment(EnvType.CLIENT)
public final class ModuleWeatherNotifier extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Boolean> rain = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("rain")
            .description("Tell when rain starts or stops.")
            .defaultValue(true)
            .build());

    private final Setting<Boolean> thunder = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("thunder")
            .description("Tell when a thunderstorm starts or ends.")
            .defaultValue(true)
            .build());

    /**
     * The world the saved raining and thundering values came from; null means there is nothing to
     * compare against yet.
     */
    private class_638 world;
    private boolean raining;
    private boolean thundering;

    public ModuleWeatherNotifier() {
        super(Categories.MAIN, "weather-notifier", "Tells you when rain or a thunderstorm starts or stops.");
    }

    @Override
    public void onActivate() {
        // This makes the first tick after switching on only record the weather, so a change that
        // happened while off is not reported.
        this.world = null;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        class_638 current = this.mc.field_1687;
        if (current == null) {
            this.world = null;
            return;
        }
        boolean nowRaining = current.method_8419();
        boolean nowThundering = current.method_8546();
        // Compared by identity, so after a rejoin or any new world object the first tick only
        // records.
        if (this.world == current) {
            if (this.rain.get() && nowRaining != this.raining) this.info(nowRaining ? "Rain started." : "Rain stopped.");
            if (this.thunder.get() && nowThundering != this.thundering) this.warning(nowThundering ? "Thunderstorm started." : "Thunderstorm ended.");
        }
        // The values are saved even when a setting is off, so turning that setting on later does
        // not report an old change.
        this.world = current;
        this.raining = nowRaining;
        this.thundering = nowThundering;
    }
}
