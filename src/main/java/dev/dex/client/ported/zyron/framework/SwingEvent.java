/*
 * Carries the class_1268 hand value for a swing in one public final field.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;

@Environment(EnvType.CLIENT)
public final class SwingEvent {
    public final class_1268 hand;

    public SwingEvent(class_1268 hand) {
        this.hand = hand;
    }
}
