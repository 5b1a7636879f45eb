/*
 * Holds two process-wide statics: a logger named ZyronClientMod and one EventBusImpl shared as
 * EVENT_BUS. The private constructor prevents instances.
 */
package dev.dex.client.ported.zyron.framework;

import dev.dex.client.ported.zyron.event.EventBus;
import dev.dex.client.ported.zyron.render.EventBusImpl;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public final class Zyron {
    public static final Logger LOG = LoggerFactory.getLogger("ZyronClientMod");
    public static final EventBus EVENT_BUS = new EventBusImpl();

    private Zyron() {
    }
}
