package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

/**
 * Plays your hand swing faster or slower (MinecraftClientMixin calls onClientTickTail at the end of
 * every client tick).
 */
@Environment(EnvType.CLIENT)
public final class ModuleSwingSpeed extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the tick hook reads: set when activated (ZyronClientMod builds a second copy that
     * stays off).
     */
    private static ModuleSwingSpeed instance;

    private final Setting<Double> speed = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("speed")
            .description("How fast your hand swings: 1 is normal, lower is slower, higher is faster.")
            .defaultValue(0.5)
            .range(0.1, 4.0)
            .sliderRange(0.1, 4.0)
            .build());

    /**
     * The part of a tick the swing is owed (or ahead), kept for the next tick.
     */
    private double carry;

    public ModuleSwingSpeed() {
        super(Categories.MAIN, "swing-speed", "Changes how fast your hand swing plays, on your screen only.");
    }

    @Override
    public void onActivate() {
        instance = this;
        this.carry = 0.0;
    }

    /**
     * The game has moved the swing on by one tick by now; it is moved on by speed - 1 more ticks,
     * the fractions carried to the next tick, never back before its start. Does nothing while the
     * module is off, with no player, or while no swing runs.
     */
    public static void onClientTickTail() {
        ModuleSwingSpeed module = instance;
        if (module == null || !module.isActive()) {
            return;
        }
        class_746 player = module.mc.field_1724;
        if (player == null || !player.field_6252) {
            module.carry = 0.0;
            return;
        }
        module.carry += module.speed.get() - 1.0;
        int ticks = (int) module.carry;
        module.carry -= ticks;
        player.field_6279 = Math.max(0, player.field_6279 + ticks);
    }
}
