/*
 * Single-method callback that returns whether something is visible; it can be written as a lambda.
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@FunctionalInterface
@Environment(EnvType.CLIENT)
public interface VisibilityCondition {
    boolean isVisible();
}
