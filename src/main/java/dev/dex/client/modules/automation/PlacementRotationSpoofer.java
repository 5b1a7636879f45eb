package dev.dex.client.modules.automation;

import net.minecraft.class_746;

public final class PlacementRotationSpoofer {
    private static boolean pending, sent, applied;
    private static float yaw, pitch, realYaw, realPitch;

    public static void queue(float targetYaw, float targetPitch) { yaw = targetYaw; pitch = targetPitch; pending = true; sent = false; }
    public static boolean sent() { return pending && sent; }
    public static void clear() { pending = false; sent = false; applied = false; }

    public static void beforeMovementPackets(class_746 player) {
        if (!pending || sent) return;
        realYaw = player.method_36454();
        realPitch = player.method_36455();
        player.method_36456(yaw);
        player.method_36457(pitch);
        applied = true;
    }

    public static void afterMovementPackets(class_746 player) {
        if (!pending || sent) return;
        if (applied) { player.method_36456(realYaw); player.method_36457(realPitch); applied = false; }
        sent = true;
    }

    public static void runWithRotation(class_746 player, Runnable interaction) {
        if (!pending) { interaction.run(); return; }
        float localYaw = player.method_36454();
        float localPitch = player.method_36455();
        player.method_36456(yaw);
        player.method_36457(pitch);
        try { interaction.run(); }
        finally { player.method_36456(localYaw); player.method_36457(localPitch); }
    }

    private PlacementRotationSpoofer() {}
}
