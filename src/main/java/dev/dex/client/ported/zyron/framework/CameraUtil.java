/*
 * Static helpers that measure how far an entity or a point lies from the camera position reached
 * through class_310.method_1551().
 */
package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;

@Environment(value=EnvType.CLIENT)
public final class CameraUtil {
    private CameraUtil() {
    }

    public static double distanceToCamera(class_1297 entity) {
        // A null entity counts as infinitely far away, so isWithinCamera returns false for it at
        // any finite radius.
        if (entity == null) {
            return Double.POSITIVE_INFINITY;
        }

        class_243 camera = class_310.method_1551().field_1773.method_19418().method_71156();
        return Math.sqrt(entity.method_5707(camera));
    }

    public static boolean isWithinCamera(class_1297 entity, double radius) {
        return CameraUtil.distanceToCamera(entity) <= radius;
    }

    public static boolean isWithinCamera(double x, double y, double z, double radius) {
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_71156();
        // Compares against the squared radius instead of taking a square root: a radius of 4 is
        // tested against 16.
        return camera.method_1028(x, y, z) <= radius * radius;
    }
}
