package dev.dex.client.modules.codeengine;

import net.minecraft.class_243;
import net.minecraft.class_310;

/** Applies AntiKnockback's cancelled axes to the knockback the server gives the local player. */
public final class VelocityModule {
    /**
     * {@code explosion} false: {@code v} is the player's new velocity, and cancelled axes keep the current one;
     * true: {@code v} is added to it, and cancelled axes add nothing. Unchanged while AntiKnockback is off.
     */
    public static class_243 transform(class_243 v, boolean explosion) {
        AntiKnockbackModule module = AntiKnockbackModule.instance;
        if (module == null || !module.enabled() || !module.ready()) return v;
        class_243 keep = explosion ? class_243.field_1353 : class_310.method_1551().field_1724.method_18798();
        boolean h = module.horizontal.getValue(), y = module.vertical.getValue();
        return new class_243(h ? keep.field_1352 : v.field_1352, y ? keep.field_1351 : v.field_1351, h ? keep.field_1350 : v.field_1350);
    }

    private VelocityModule() {}
}
