/*
 * Base for game events; its private constructor limits subclasses to the nested TickEvent and
 * KeyEvent, which are both final and empty.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public abstract class GameEvent {
    private GameEvent() {
    }

    @Environment(value=EnvType.CLIENT)
    public static final class TickEvent
    extends GameEvent {
    }

    @Environment(value=EnvType.CLIENT)
    public static final class KeyEvent
    extends GameEvent {
    }
}
