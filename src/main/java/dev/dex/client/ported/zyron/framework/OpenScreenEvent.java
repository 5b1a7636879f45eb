package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

/**
 * Posted before a screen opens (null when the current one closes); a cancelled event keeps the
 * screen from changing.
 */
@Environment(EnvType.CLIENT)
public final class OpenScreenEvent {
    public final class_437 screen;
    private boolean cancelled;

    public OpenScreenEvent(class_437 screen) {
        this.screen = screen;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
