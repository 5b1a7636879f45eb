// Stand-in for Minecraft's enchantment-glint matrix (class_12250, newer than 1.21.3; see README: stubs/).
package net.minecraft;

import org.joml.Matrix4f;

public class class_12250 {
    /** The glint texture's transform: it slides with time at the glint-speed option's pace. */
    public static Matrix4f method_76031(float scale) {
        long time = (long) (class_156.method_658() * class_310.method_1551().field_1690.method_48580().method_41753() * 8.0);
        return new Matrix4f().translation(-(time % 110000L) / 110000.0f, (time % 30000L) / 30000.0f, 0.0f).rotateZ(0.17453292f).scale(scale);
    }
}
