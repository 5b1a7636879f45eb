/*
 * Keeps its own camera position and rotation, apart from the player, and supplies them to the
 * freecam mixins. Ticks only count up pendingTicks. The per-frame updateCameraMovement turns a
 * pending tick into one step and saves the old position, and the getInterpolated methods blend
 * between the two. Mouse turns arrive through updateRotation and the wheel through onScrollWheel.
 * The player input that onActivate captures is handed back through the locked getters.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.mixin.freecam.InputAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_315;
import net.minecraft.class_746;

/**
 * A camera detached from the player: the movement keys fly it and the mouse turns it, while the
 * player stands still with the input it had when freecam started (the freecam mixins place the
 * camera and lock the player's input).
 */
@Environment(EnvType.CLIENT)
public final class ModuleFreeCam extends dev.dex.client.ported.zyron.framework.Module {
    /**
     * The copy the freecam mixins read: set when activated, so the copy the user toggles is the one
     * they see (ZyronClientMod builds a second copy that stays off).
     */
    public static ModuleFreeCam instance;

    private final Setting<Double> speed = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("speed")
            .description("Blocks the camera flies each tick while a movement key is held.")
            .defaultValue(1.0)
            .range(0.1, 10.0)
            .sliderRange(0.1, 10.0)
            .build());

    private final Setting<Boolean> scrollSpeed = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("scroll-speed")
            .description("The mouse wheel changes the speed by 0.1 a notch instead of the hotbar slot.")
            .defaultValue(true)
            .build());

    private final Setting<Double> lookSensitivity = this.settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("look-sensitivity")
            .description("How fast the mouse turns the camera: 1 turns it as fast as the game turns you.")
            .defaultValue(1.0)
            .range(0.1, 5.0)
            .sliderRange(0.1, 5.0)
            .build());

    public final Setting<Boolean> keepWalking = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("keep-walking")
            .description("Your player keeps walking (and sprinting) the way it was when freecam started.")
            .defaultValue(false)
            .build());

    public final Setting<Boolean> keepJumping = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("keep-jumping")
            .description("Your player keeps jumping if it was jumping when freecam started.")
            .defaultValue(false)
            .build());

    /**
     * Camera position after the latest step; the prev fields hold the one before, for blending.
     */
    private double x;
    private double y;
    private double z;
    private double prevX;
    private double prevY;
    private double prevZ;
    private float yaw;
    private float pitch;
    /**
     * Client ticks counted since the last step; any value above zero allows one step.
     */
    private int pendingTicks;
    /**
     * These hold until the first activation replaces them with the player's live input.
     */
    private class_10185 lockedInput = new class_10185(false, false, false, false, false, false, false);
    private class_241 lockedMovement = class_241.field_1340;
    private boolean lockedSprinting;

    public ModuleFreeCam() {
        super(Categories.MAIN, "freecam", "Detaches the camera and flies it with the movement keys while your player stays where it is.");
    }

    /**
     * The camera starts at the player's eyes, looking where the player looks, and the player's
     * input is taken as it is now. With no player there is nothing to detach from, so the module
     * turns itself off again.
     */
    @Override
    public void onActivate() {
        instance = this;
        class_746 player = this.mc.field_1724;
        if (player == null) {
            this.setActive(false);
            return;
        }
        // The accessor copies both the key state and the movement vector as they are at this
        // moment.
        InputAccessor input = (InputAccessor) player.field_3913;
        this.lockedInput = input.zyron$getPlayerInput();
        this.lockedMovement = input.zyron$getMovementVector();
        this.lockedSprinting = player.method_5624();
        class_243 eyes = player.method_33571();
        // prev equals the current position, so the first frames blend no movement and the camera
        // does not jump from an old position.
        this.x = this.prevX = eyes.field_1352;
        this.y = this.prevY = eyes.field_1351;
        this.z = this.prevZ = eyes.field_1350;
        this.yaw = player.method_36454();
        this.pitch = player.method_36455();
        // Reset so that ticks counted earlier give no immediate step.
        this.pendingTicks = 0;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        this.pendingTicks++;
    }

    /**
     * Runs each frame before the camera is placed: once a client tick has passed since the last
     * step, the camera takes one step from the keys held now, forward along its yaw, sideways, and
     * up with jump or down with sneak.
     */
    public void updateCameraMovement() {
        if (this.pendingTicks == 0) {
            return;
        }
        // However many ticks have passed, one step is taken, and the count starts again from zero.
        this.pendingTicks = 0;
        this.prevX = this.x;
        this.prevY = this.y;
        this.prevZ = this.z;
        class_315 options = this.mc.field_1690;
        // Each axis is +1, -1 or 0; holding both opposing keys cancels to 0.
        double forward = ModuleFreeCam.axis(options.field_1894.method_1434(), options.field_1881.method_1434());
        double strafe = ModuleFreeCam.axis(options.field_1913.method_1434(), options.field_1849.method_1434());
        double up = ModuleFreeCam.axis(options.field_1903.method_1434(), options.field_1832.method_1434());
        // Diagonal movement is as fast as straight movement.
        double length = Math.sqrt(forward * forward + strafe * strafe);
        // Example: forward and strafe both 1 give a length of about 1.414, so each becomes about
        // 0.707 and the step is as long as a one-key step.
        if (length > 1.0) {
            forward /= length;
            strafe /= length;
        }
        double speed = this.speed.get();
        double sin = Math.sin(Math.toRadians(this.yaw));
        double cos = Math.cos(Math.toRadians(this.yaw));
        // Yaw 0 looks along +z, and left is +x then, as the game turns movement input.
        this.x += (strafe * cos - forward * sin) * speed;
        // Vertical movement ignores pitch.
        this.y += up * speed;
        this.z += (forward * cos + strafe * sin) * speed;
    }

    private static double axis(boolean positive, boolean negative) {
        return (positive ? 1.0 : 0.0) - (negative ? 1.0 : 0.0);
    }

    public double getInterpolatedX(float tickDelta) {
        // Example: prevX 10, x 11 and tickDelta 0.5 give 10.5; tickDelta 0 gives the previous
        // step's position.
        return this.prevX + (this.x - this.prevX) * tickDelta;
    }

    public double getInterpolatedY(float tickDelta) {
        return this.prevY + (this.y - this.prevY) * tickDelta;
    }

    public double getInterpolatedZ(float tickDelta) {
        return this.prevZ + (this.z - this.prevZ) * tickDelta;
    }

    /**
     * The mouse turns the camera every frame, so the rotation needs no blending between ticks.
     */
    public float getInterpolatedYaw(float tickDelta) {
        return this.yaw;
    }

    public float getInterpolatedPitch(float tickDelta) {
        return this.pitch;
    }

    /**
     * Takes the turn the game would have given the player, in degrees; the pitch stays within
     * +-90.
     */
    public void updateRotation(double yawDelta, double pitchDelta) {
        this.yaw += (float) yawDelta;
        // Yaw is left unbounded, so it can pass 360 as the mouse keeps turning.
        this.pitch = Math.clamp(this.pitch + (float) pitchDelta, -90.0f, 90.0f);
    }

    /**
     * Only returned; this class never applies it itself.
     */
    public double getLookSensitivity() {
        return this.lookSensitivity.get();
    }

    /**
     * Gives back what onActivate captured, unchanged while freecam stays on, so the player keeps
     * the keys and sprint state it had.
     */
    public class_10185 getLockedPlayerInput() {
        return this.lockedInput;
    }

    public boolean isLockedSprinting() {
        return this.lockedSprinting;
    }

    public class_241 getLockedMovementVector() {
        return this.lockedMovement;
    }

    /**
     * A notch up or down changes the speed by 0.1 within its range, rounded to two places. Returns
     * whether the scroll was used, so the hotbar does not move as well.
     */
    public boolean onScrollWheel(double offset) {
        if (!this.scrollSpeed.get()) {
            return false;
        }
        // Rounding to hundredths stops repeated notches from drifting, for example 0.1 plus 0.2
        // lands on 0.3 instead of 0.30000000000000004.
        double changed = Math.round((this.speed.get() + offset * 0.1) * 100.0) / 100.0;
        // Example: at 0.1 a notch down gives 0.0, which is clamped back to 0.1; these are the same
        // bounds as the setting's range.
        this.speed.set(Math.clamp(changed, 0.1, 10.0));
        return true;
    }
}
