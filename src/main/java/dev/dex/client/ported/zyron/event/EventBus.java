/*
 * Registers and removes subscriber objects, and posts events, where post returns a value of the
 * event's own type.
 */
package dev.dex.client.ported.zyron.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface EventBus {
	void subscribe(Object subscriber);

	void unsubscribe(Object subscriber);

	<T> T post(T event);
}
