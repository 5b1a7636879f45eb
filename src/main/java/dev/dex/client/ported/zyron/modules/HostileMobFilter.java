package dev.dex.client.ported.zyron.modules;

import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class HostileMobFilter implements Predicate<class_1299<?>> {
    private static final Set<String> hostileMobIds = Set.of(
            "skeleton",
            "iron_golem",
            "blaze",
            "creeper",
            "spider",
            "enderman",
            "zombie",
            "cave_spider",
            "magma_cube");

    @Override
    public boolean test(class_1299<?> entityType) {
        String id = entityId(entityType);
        return hostileMobIds.contains(id) || id.equals("ender_man") || id.contains("enderman") || id.contains("ender_man");
    }

    static String entityId(Object value) {
        return value instanceof class_1299<?> type ? class_7923.field_41177.method_10221(type).method_12832() : "";
    }

    private static String normalizeEntityId(String id) {
        String normalized = id.toLowerCase(Locale.ROOT).trim();
        if (normalized.contains("enderman") || normalized.contains("ender_man")) {
            return "enderman";
        }

        int colonIndex = normalized.indexOf(':');
        if (colonIndex >= 0) {
            normalized = normalized.substring(colonIndex + 1);
        }
        if (normalized.startsWith("entity.minecraft.")) {
            normalized = normalized.substring("entity.minecraft.".length());
        }
        normalized = normalized.replace(' ', '_').replace('-', '_');
        return normalized.contains("enderman") || normalized.contains("ender_man") ? "enderman" : normalized;
    }
}
