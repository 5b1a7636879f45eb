/*
 * Sets the game's brightness option to MAX_GAMMA while active, keeps the earlier value in
 * previousGamma and writes it back on deactivation. raise runs on activation and on every tick,
 * but only its first successful call does anything, because a saved previousGamma makes later
 * calls return.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7172;

/**
 * Raises the brightness option to its top while on, and puts the user's own value back when off.
 */
@Environment(EnvType.CLIENT)
public final class ModuleFullBright extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The brightness option's top value ("Bright"); the game refuses anything above it.
     */
    private static final double MAX_GAMMA = 1.0;

    /**
     * The user's brightness from before; null while it is not raised.
     */
    private Double previousGamma;

    public ModuleFullBright(Category category) {
        super(category, "fullbright", "Turns the brightness up to the maximum while on and puts your own setting back when off.");
    }

    @Override
    public void onActivate() {
        this.raise();
    }

    /**
     * A saved state can turn the module on while the game starts, before the options exist, so the
     * brightness is raised on the first tick they do.
     */
    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        this.raise();
    }

    @Override
    public void onDeactivate() {
        if (this.previousGamma != null && this.mc.field_1690 != null) {
            this.mc.field_1690.method_42473().method_41748(this.previousGamma);
        }
        // Cleared even when the options are missing, so the next activation saves a fresh value.
        this.previousGamma = null;
    }

    private void raise() {
        // Once raised, a change the user makes to the brightness while active is therefore not
        // undone until the module is turned off and on again.
        if (this.previousGamma != null || this.mc.field_1690 == null) {
            return;
        }
        class_7172<Double> gamma = this.mc.field_1690.method_42473();
        // Saved before overwriting; swapping these two lines would save MAX_GAMMA as the user's
        // value.
        this.previousGamma = gamma.method_41753();
        gamma.method_41748(MAX_GAMMA);
    }
}
