// Stand-in for Minecraft's WorldRenderer (see README: stubs/): counts the reloads asked for, and keeps
// the render states of the players in view that PlayerEntityRenderer filled (nothing is drawn).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    public int reloads;
    private final class_1007 playerRenderer = new class_1007();
    public final List<class_10055> players = new ArrayList<>();  // the last frame's

    /**
     * This only counts here. Minecraft rebuilds the world's chunk renders.
     */
    public void method_3279() { reloads++; }  // reload

    /** render's entity part: the players near enough to the camera, yourself only while the camera is not in your eyes. */
    public void renderPlayers(class_4184 camera, float delta) {
        class_310 mc = class_310.method_1551();
        players.clear();
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_11890 player) || !entity.method_5640(entity.method_5707(camera.method_71156())) || entity == mc.field_1724 && !camera.method_19333()) continue;
            class_10055 state = new class_10055();
            playerRenderer.method_62604(player, state, delta);
            players.add(state);
        }
    }
}
