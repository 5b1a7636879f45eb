/*
 * A two-value choice for spawner flagging, declared in the order All, then Specific.
 */
package dev.dex.client.ported.zyron.modules;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * All flags every spawner; Specific only those whose mob is in the selected list.
 */
@Environment(EnvType.CLIENT)
public enum SpawnerFilterMode {
    All,
    Specific
}
