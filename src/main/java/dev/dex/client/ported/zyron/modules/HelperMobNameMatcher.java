/*
 * Decides whether a named entry passes a spawner filter. Any mode other than
 * SpawnerFilterMode.Specific lets everything through. In Specific mode the normalised name must
 * equal the normalised id that HostileMobFilter.entityId gives for some candidate, or match one of
 * a few aliases.
 */
package dev.dex.client.ported.zyron.modules;

import java.util.Collection;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class HelperMobNameMatcher {
    private HelperMobNameMatcher() {
    }

    public static boolean shouldRender(Object mode, Collection<?> candidates, String name) {
        if (mode != SpawnerFilterMode.Specific) {
            return true;
        }
        // In Specific mode a null or empty candidate list hides everything.
        if (candidates == null || candidates.isEmpty()) {
            return false;
        }
        String normalized = normalizeName(name);
        for (Object candidate : candidates) {
            String candidateId = normalizeName(HostileMobFilter.entityId(candidate));
            // Candidates whose id normalises to an empty string are skipped, so they can never
            // match an empty name.
            if (candidateId.isEmpty()) {
                continue;
            }
            if (normalized.equals(candidateId) || isLegacyAlias(normalized, candidateId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isLegacyAlias(String name, String id) {
        // Any name containing magma matches magma_cube, and ender_man also matches enderman; the
        // remaining pairs need exact equality.
        return id.equals("magma_cube") && name.contains("magma")
                || id.equals("iron_golem") && name.equals("iron_golem")
                || id.equals("cave_spider") && name.equals("cave_spider")
                || id.equals("enderman") && (name.equals("enderman") || name.equals("ender_man"));
    }

    /**
     * Lowercases the text, strips a trailing " spawner" and every "minecraft:", turns _ and - into
     * spaces, collapses and trims whitespace, then joins the words with _. For example,
     * "Cave-Spider Spawner" becomes cave_spider, and null becomes an empty string.
     */
    private static String normalizeName(String raw) {
        if (raw == null) {
            return "";
        }
        String result = raw.toLowerCase(Locale.ROOT);
        if (result.endsWith(" spawner")) {
            result = result.substring(0, result.length() - 8);
        }
        return result.replace("minecraft:", "")
                .replace("_", " ")
                .replace("-", " ")
                .replaceAll("\\s+", " ")
                .trim()
                .replace(' ', '_');
    }
}
