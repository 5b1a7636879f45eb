package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Carries no data, so the event type alone is the signal.
 */
@Environment(EnvType.CLIENT)
public final class JoinWorldEvent {
}
