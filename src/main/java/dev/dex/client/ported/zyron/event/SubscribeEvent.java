/*
 * Marker annotation that may only be placed on methods and has no attributes; runtime retention
 * keeps it readable through reflection while the client runs.
 */
package dev.dex.client.ported.zyron.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
@Environment(value=EnvType.CLIENT)
public @interface SubscribeEvent {
}
