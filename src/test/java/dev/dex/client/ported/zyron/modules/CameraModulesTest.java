/*
 * Tests ModuleFreeCam and ModuleFreeLook, which each move a camera apart from the player. The
 * shared class_746 stands at 0.5, 64, 0.5 at yaw 90 and pitch 10. Its AccessibleInput lets the
 * modules read and replace its input through InputAccessor. FreeCam advances when a TickEvent is
 * posted and updateCameraMovement is called, and is read through its getInterpolated methods at a
 * partial-tick fraction. FreeLook takes mouse deltas and a hold key. Keys are pressed on the test
 * window, and every key in KEYS is released after each test.
 */
package dev.dex.client.ported.zyron.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.mixin.freecam.InputAccessor;

import java.util.List;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CameraModulesTest {
    /**
     * Every key code the tests press, so that release can let go of all of them.
     */
    private static final List<Integer> KEYS = List.of(87, 83, 65, 68, 32, 340, 71);
    private final class_310 mc = class_310.method_1551();
    private final class_746 player = new class_746();

    /** The player's input as Mixin hands it out, with InputAccessor applied. */
    static class AccessibleInput extends class_744 implements InputAccessor {
        public class_10185 zyron$getPlayerInput() { return field_54155; }
        public void zyron$setPlayerInput(class_10185 input) { field_54155 = input; }
        public class_241 zyron$getMovementVector() { return field_55868; }
        public void zyron$setMovementVector(class_241 vector) { field_55868 = vector; }
    }

    /**
     * Parses value into every setting with that name, across all groups, and fails the test if any
     * setting refuses it.
     */
    static void set(Module module, String name, String value) {
        for (var group : module.settings) for (Setting<?> setting : group) if (setting.name.equals(name)) assertTrue(setting.parse(value));
    }

    @BeforeEach
    void stand() {
        player.setPos(0.5, 64, 0.5);
        player.yaw = 90;
        player.pitch = 10;
        player.field_3913 = new AccessibleInput();
        mc.field_1724 = player;
    }

    @AfterEach
    void release() {
        // Releasing after each test keeps held keys on the shared window from leaking into the
        // next test.
        KEYS.forEach(mc.window::release);
    }

    @Test
    void freeCamFliesFromTheEyesWithTheKeysWhileThePlayerKeepsItsInput() {
        class_10185 held = new class_10185(true, false, false, false, true, false, true);
        player.field_3913.field_54155 = held;
        player.field_3913.field_55868 = new class_241(0, 1);
        player.sprinting = true;
        ModuleFreeCam freeCam = new ModuleFreeCam();
        // Activation captures the player's current input, movement vector and sprint flag, which
        // the getLocked methods must hand back unchanged.
        freeCam.setActive(true);
        try {
            assertSame(freeCam, ModuleFreeCam.instance);
            assertSame(held, freeCam.getLockedPlayerInput());
            assertEquals(new class_241(0, 1), freeCam.getLockedMovementVector());
            assertTrue(freeCam.isLockedSprinting());
            // 65.62 is the feet height of 64 plus a 1.62 eye offset, so the camera starts at the
            // eyes.
            assertEquals(65.62, freeCam.getInterpolatedY(1f), 1e-6);

            // Facing west (yaw 90): forward is -x, left is +z; jump rises. One step a tick.
            mc.window.press(87);
            mc.window.press(65);
            mc.window.press(32);
            Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
            // The second updateCameraMovement comes with no new tick, and the readings below show
            // a single step only.
            freeCam.updateCameraMovement();
            freeCam.updateCameraMovement();
            // Trace: forward plus left is a diagonal step of length 1, so each axis moves
            // sqrt(0.5), about 0.707. Partial 0 gives the start, 0.5. Partial 1 gives x 0.5 -
            // 0.707. Partial 0.5 gives z halfway along, 0.5 + 0.354. The jump key raises y by 1,
            // to 66.62.
            double side = Math.sqrt(0.5);
            assertEquals(0.5, freeCam.getInterpolatedX(0f), 1e-6);
            assertEquals(0.5 - side, freeCam.getInterpolatedX(1f), 1e-6);
            assertEquals(0.5 + side / 2, freeCam.getInterpolatedZ(0.5f), 1e-6);
            assertEquals(66.62, freeCam.getInterpolatedY(1f), 1e-6);

            // Yaw 90 + 3 gives 93. Pitch 10 + 120 would be 130 and is clamped to 90.
            freeCam.updateRotation(3, 120);
            assertEquals(93f, freeCam.getInterpolatedYaw(1f));
            assertEquals(90f, freeCam.getInterpolatedPitch(1f));
        } finally {
            freeCam.setActive(false);
        }
    }

    @Test
    void freeCamSpeedFollowsTheWheelWithinItsRangeAndNeedsAPlayer() {
        ModuleFreeCam freeCam = new ModuleFreeCam();
        // The wheel is taken, returning true, even before activation.
        assertTrue(freeCam.onScrollWheel(2));
        mc.window.press(87);
        freeCam.setActive(true);
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
        freeCam.updateCameraMovement();
        // Trace: after two notches one forward step moves x by 1.2. Scrolling -500 drives the
        // speed down to its floor. The next step adds only 0.1, so x ends 1.3 below 0.5. That
        // position can still be read after deactivation.
        assertEquals(0.5 - 1.2, freeCam.getInterpolatedX(1f), 1e-6);
        assertTrue(freeCam.onScrollWheel(-500));
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
        freeCam.updateCameraMovement();
        freeCam.setActive(false);
        assertEquals(0.5 - 1.3, freeCam.getInterpolatedX(1f), 1e-6);
        set(freeCam, "scroll-speed", "false");
        // With scroll-speed off, the wheel is left alone and false is returned.
        assertFalse(freeCam.onScrollWheel(1));

        // Without a player, activation is refused and the module stays inactive.
        mc.field_1724 = null;
        freeCam.setActive(true);
        assertFalse(freeCam.isActive());
    }

    @Test
    void freeLookTurnsTheCameraNotThePlayerWhileItsKeyIsHeld() {
        ModuleFreeLook freeLook = new ModuleFreeLook(Categories.MAIN);
        freeLook.setActive(true);
        try {
            assertSame(freeLook, ModuleFreeLook.getInstance());
            // With no hold key set, the camera is active as soon as the module is.
            assertTrue(freeLook.isCameraActive());
            // Yaw goes from 90 to 105 for a delta of 100. The large vertical delta pushes pitch
            // past its limit, and it is clamped to 90. The distance stays at 4.
            freeLook.consumeMouseDelta(100, 1000);
            assertEquals(105f, freeLook.cameraYaw());
            assertEquals(90f, freeLook.cameraPitch());
            assertEquals(4f, freeLook.cameraDistance());

            set(freeLook, "hold-key", "71");
            Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
            // Once hold-key is set, a KeyEvent with the key up turns the camera off.
            assertFalse(freeLook.isCameraActive());
            mc.window.press(71);
            Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
            assertTrue(freeLook.isCameraActive());
            // Pressing the key starts the view again from the player's yaw 90 and pitch 10,
            // dropping the earlier turn.
            assertEquals(90f, freeLook.cameraYaw());
            assertEquals(10f, freeLook.cameraPitch());
        } finally {
            freeLook.setActive(false);
        }
        // Deactivating the module turns the camera off as well.
        assertFalse(freeLook.isCameraActive());
    }
}
