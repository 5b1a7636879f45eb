/*
 * Matches a player name against a list setting of ignored names; for example, the entry " abc "
 * matches "ABC".
 */
package dev.dex.client.ported.zyron.render;

import dev.dex.client.ported.zyron.framework.Setting;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class IgnoredPlayersScreen {
    private IgnoredPlayersScreen() {
    }

    /**
     * Case-insensitive and trimmed on both sides; a null name or list matches nothing.
     */
    public static boolean matches(Setting<List<String>> names, String playerName) {
        if (names == null || names.get() == null || playerName == null) {
            return false;
        }
        String wanted = playerName.trim();
        // Null entries are skipped, and the search ends at the first match.
        return names.get().stream().anyMatch(name -> name != null && name.trim().equalsIgnoreCase(wanted));
    }
}
