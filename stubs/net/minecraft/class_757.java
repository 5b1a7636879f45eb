// Stand-in for Minecraft's GameRenderer (see README: stubs/): the camera, the fog renderer, the
// field of view, the crosshair target it finds and the first-person hand it renders (nothing is drawn).
package net.minecraft;

import java.util.Optional;

public class class_757 {
    public class_758 field_60793 = new class_758();  // fog renderer
    public final class_4184 camera = new class_4184();
    public final class_759 firstPersonRenderer = new class_759();
    public float fov = 70f;

    public class_4184 method_19418() { return camera; }  // getCamera
    /**
     * This gives the fov field as it is and ignores its arguments. Minecraft works the value out
     * from the FOV option and the player's state.
     */
    public float method_3196(class_4184 camera, float delta, boolean changingFov) { return fov; }  // getFov

    /**
     * updateCrosshairTarget, skipped without a world or player: the nearest entity (no spectator) the
     * player's look line meets within 3 blocks and short of the block it hits; else that block,
     * raycast within 4.5.
     */
    public void updateCrosshairTarget(float delta) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1687 == null) return;
        mc.field_1765 = player.method_5745(4.5, delta, false);
        class_243 eye = player.method_5836(delta);
        double reach = mc.field_1765 instanceof class_3965 block && !block.missed ? Math.min(3, Math.sqrt(block.pos.method_1025(eye))) : 3;
        class_243 end = eye.method_1019(class_1297.lookVector(player.method_36455(), player.method_36454()).method_1021(reach));
        double nearest = Double.POSITIVE_INFINITY;
        for (class_1297 entity : mc.field_1687.method_18112()) {
            Optional<class_243> hit = entity == player || entity.method_7325() ? Optional.empty() : entity.method_5829().method_992(eye, end);
            if (hit.isPresent() && hit.get().method_1025(eye) < nearest) {
                nearest = hit.get().method_1025(eye);
                mc.field_1765 = new class_3966(entity);
            }
        }
    }

    /** renderHand: the item in the player's main hand, held in first person, when there is one. */
    public void renderHand(float delta) {
        class_746 player = class_310.method_1551().field_1724;
        if (!player.method_6047().method_7960()) firstPersonRenderer.method_3233(player, player.method_6047(), class_811.field_4322, new class_4587(), new class_11659() {}, 15728880);
    }
}
