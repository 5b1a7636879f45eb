package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class Render2dEvent {
    public final class_332 context;
    public final float tickDelta;

    public Render2dEvent(class_332 context, float tickDelta) {
        this.context = context;
        this.tickDelta = tickDelta;
    }
}
