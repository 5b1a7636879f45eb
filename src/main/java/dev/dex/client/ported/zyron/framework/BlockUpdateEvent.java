/*
 * Event holding a position together with the state before and after a change; all three fields are
 * final and set once in the constructor.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

@Environment(value=EnvType.CLIENT)
public final class BlockUpdateEvent {
    public final class_2338 pos;
    public final class_2680 oldState;
    public final class_2680 newState;

    public BlockUpdateEvent(class_2338 pos, class_2680 oldState, class_2680 newState) {
        this.pos = pos;
        this.oldState = oldState;
        this.newState = newState;
    }
}
