/*
 * Holds an orbit camera's yaw and pitch apart from the player's and tells the camera hooks whether
 * to use them. updateCamera decides on or off from the hold key on activation and on every key
 * event, and it takes the player's rotation each time the camera switches on. After that, mouse
 * movement changes only this module's angles, through consumeMouseDelta. The hooks read
 * isCameraActive, the angles, the distance and wallClip each time they need them.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.KeybindSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * An orbit camera: while it is on, the mouse turns the camera around the player (CameraMixin
 * places it, MouseMixin hands over the mouse movement) and the player keeps facing the
 * same way.
 */
@Environment(EnvType.CLIENT)
public final class ModuleFreeLook extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the mixins read: set when constructed and again when activated, so the copy the
     * user toggles is the one the camera follows.
     */
    private static ModuleFreeLook instance;

    /**
     * A key code; a negative value means unbound, which updateCamera treats as always held.
     */
    private final Setting<Integer> holdKey = this.settings.getDefaultGroup().add(new KeybindSetting.Builder()
            .name("hold-key")
            .description("Look around only while this key is held. Unbound: whenever Free Look is on.")
            .build());

    private final Setting<Double> distance = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("distance")
            .description("How far behind your head the camera sits, in blocks.")
            .defaultValue(4.0)
            .range(1.0, 16.0)
            .sliderRange(1.0, 16.0)
            .build());

    private final Setting<Double> sensitivity = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("sensitivity")
            .description("How fast the mouse turns the camera: 1 turns it as fast as the game turns you.")
            .defaultValue(1.0)
            .range(0.1, 5.0)
            .sliderRange(0.1, 5.0)
            .build());

    private final Setting<Boolean> wallClip = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("wall-clip")
            .description("Let the camera pass through blocks instead of stopping in front of them.")
            .defaultValue(false)
            .build());

    /**
     * Whether the camera was on at the last updateCamera, used to spot the change from off to on.
     */
    private boolean cameraOn;
    private float yaw;
    private float pitch;

    public ModuleFreeLook(Category category) {
        super(category, "freelook", "Turns the camera around you with the mouse while your player keeps facing the same way.");
        instance = this;
    }

    public static ModuleFreeLook getInstance() {
        return instance;
    }

    @Override
    public void onActivate() {
        instance = this;
        // Cleared first so updateCamera sees an off-to-on change and starts from the player's
        // current rotation.
        this.cameraOn = false;
        this.updateCamera();
    }

    @Override
    public void onDeactivate() {
        this.cameraOn = false;
    }

    @SubscribeEvent
    private void onKey(GameEvent.KeyEvent event) {
        // Any key event checks the hold key again, so the camera follows it as keys change.
        this.updateCamera();
    }

    /**
     * The camera is on while there is a player and the hold key is down (or unbound). Each time it
     * comes on it starts from where the player looks.
     */
    private void updateCamera() {
        int key = this.holdKey.get();
        // With no player the camera is off whatever the key, so the player's rotation is read only
        // in the branch where a player exists.
        boolean on = this.mc.field_1724 != null && (key < 0 || HelperInventoryActions.keyDown(this.mc, key));
        // Only on the change from off to on; while the key stays held the camera keeps its own
        // angles.
        if (on && !this.cameraOn) {
            this.yaw = this.mc.field_1724.method_36454();
            this.pitch = this.mc.field_1724.method_36455();
        }
        this.cameraOn = on;
    }

    public boolean isCameraActive() {
        return this.isActive() && this.cameraOn;
    }

    public float cameraYaw() {
        return this.yaw;
    }

    public float cameraPitch() {
        return this.pitch;
    }

    public float cameraDistance() {
        // Handed over as a float, 1 to 16 blocks by the setting's range.
        return this.distance.get().floatValue();
    }

    public boolean wallClip() {
        return this.wallClip.get();
    }

    /**
     * The mouse movement the game would have turned the player with turns the camera instead: 0.15
     * degrees a unit times the sensitivity, the pitch kept within +-90.
     */
    public void consumeMouseDelta(double dx, double dy) {
        double scale = 0.15 * this.sensitivity.get();
        // Example: dx 100 at sensitivity 1 turns 15 degrees, and at 2 turns 30; yaw is left
        // unbounded.
        this.yaw += (float) (dx * scale);
        this.pitch = Math.clamp(this.pitch + (float) (dy * scale), -90.0f, 90.0f);
    }
}
