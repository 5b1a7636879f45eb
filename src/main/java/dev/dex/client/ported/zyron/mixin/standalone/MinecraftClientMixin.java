/*
 * Hooks into class_310 to drive the Zyron event bus and handle hotkeys. At the head of method_1574
 * it refreshes the in-world flag and posts a KeyEvent. At its tail it posts a TickEvent, ticks
 * Config, rechecks the world flag, then polls module keybinds and the menu hotkey, in that order.
 * Each hotkey acts only on a rising edge, found by comparing the current key state with state kept
 * across ticks in the unique fields. Other injections let listeners cancel method_1507 and let
 * ModulePlayerEsp force method_27022 to return true.
 */
package dev.dex.client.ported.zyron.mixin.standalone;

import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.JoinWorldEvent;
import dev.dex.client.ported.zyron.framework.LeaveWorldEvent;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.OpenScreenEvent;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.modules.ModuleFastPlace;
import dev.dex.client.ported.zyron.modules.ModulePlayerEsp;
import dev.dex.client.ported.zyron.modules.ModuleSwingSpeed;
import dev.dex.client.ported.zyron.render.Config;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    /**
     * The menu class is looked up by this name and built by reflection, so the mixin holds no
     * compile-time reference to it.
     */
    @Unique private static final String ZYRON_MENU_CLASS = "dev.dex.client.gui.DexScreen";

    /**
     * Last world state that was posted; it starts false, so the first tick with both field_1687
     * and field_1724 set posts a JoinWorldEvent.
     */
    @Unique private boolean zyron$inWorld;
    @Unique private boolean zyron$menuKeyDown;
    @Unique private int zyron$lastMenuKey = GLFW.GLFW_KEY_RIGHT_SHIFT;
    /**
     * Both maps are keyed by Module instance identity and hold the key state and bind seen on the
     * previous tick.
     */
    @Unique private final Map<Module, Boolean> zyron$keyStates = new IdentityHashMap<>();
    @Unique private final Map<Module, Integer> zyron$boundKeys = new IdentityHashMap<>();

    @Inject(method = "method_1574", at = @At("HEAD"))
    private void zyron$preTick(CallbackInfo callback) {
        // The world check runs at both head and tail, so a join or leave that happens during
        // method_1574 is posted in that same tick rather than the next.
        zyron$updateWorldState();
        Zyron.EVENT_BUS.post(new GameEvent.KeyEvent());
    }

    @Inject(method = "method_1574", at = @At("TAIL"))
    private void zyron$postTick(CallbackInfo callback) {
        ModuleSwingSpeed.onClientTickTail();
        Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
        Config.tick();
        zyron$updateWorldState();
        zyron$handleModuleKeybinds();
        zyron$handleMenuHotkey();
    }

    @Inject(method = "method_1583", at = @At("RETURN"))
    private void zyron$postItemUse(CallbackInfo callback) {
        ModuleFastPlace.afterItemUse((class_310) (Object) this);
    }

    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void zyron$openScreen(class_437 screen, CallbackInfo callback) {
        // The event returned by post is the one checked; a cancel from any listener stops
        // method_1507 before it runs.
        OpenScreenEvent event = Zyron.EVENT_BUS.post(new OpenScreenEvent(screen));
        if (event.isCancelled()) callback.cancel();
    }

    @Unique
    private void zyron$updateWorldState() {
        class_310 client = (class_310) (Object) this;
        boolean currentWorldState = client.field_1687 != null && client.field_1724 != null;
        // Events fire only on a change of state, never on every tick.
        if (currentWorldState == zyron$inWorld) return;

        zyron$inWorld = currentWorldState;
        Zyron.EVENT_BUS.post(currentWorldState ? new JoinWorldEvent() : new LeaveWorldEvent());
    }

    @Unique
    private void zyron$handleMenuHotkey() {
        class_310 client = (class_310) (Object) this;
        int menuKey = zyron$menuKey();
        boolean keyDown = zyron$isBindDown(client, menuKey);

        // While text input is focused the key state is still recorded, so leaving the field with
        // the key held does not count as a new press.
        if (zyron$isTextInputActive(client.field_1755)) {
            zyron$lastMenuKey = menuKey;
            zyron$menuKeyDown = keyDown;
            return;
        }

        // After the bind changes, the first tick only records the new key; otherwise a key already
        // held when rebound would open the menu at once.
        if (menuKey != zyron$lastMenuKey) {
            zyron$lastMenuKey = menuKey;
            zyron$menuKeyDown = keyDown;
            return;
        }

        // Rising edge means the key is down now but was up last tick. A press while the menu is
        // showing closes it through method_25419; otherwise a new menu is built with the current
        // screen passed to its constructor.
        if (keyDown && !zyron$menuKeyDown) {
            class_437 previousScreen = client.field_1755;
            if (previousScreen != null && previousScreen.getClass().getName().equals(ZYRON_MENU_CLASS)) {
                previousScreen.method_25419();
            } else {
                try {
                    Class<?> screenClass = Class.forName(ZYRON_MENU_CLASS);
                    Object newScreen = screenClass.getConstructor(class_437.class).newInstance(previousScreen);
                    client.method_1507((class_437) newScreen);
                } catch (ClassCastException | ReflectiveOperationException e) {
                    Zyron.LOG.error("Unable to open the Zyron Client menu.", e);
                }
            }
        }

        zyron$menuKeyDown = keyDown;
    }

    @Unique
    private boolean zyron$isTextInputActive(class_437 screen) {
        // A class_408 always counts as text input; other screens count only if a direct child
        // class_342 reports method_25370 true, and nested children are not searched.
        if (screen instanceof class_408) return true;
        if (screen == null) return false;

        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_342 textField && textField.method_25370()) return true;
        }
        return false;
    }

    @Unique
    private int zyron$menuKey() {
        Module clientKeybind = ModuleManager.get().get("client-keybind");
        if (clientKeybind != null) {
            int bind = clientKeybind.keybind.get();
            // Any other value, such as -1 or 500, falls back to right shift, as does a missing
            // client-keybind module.
            if (bind >= 0 && bind <= 348) return bind;
            if (bind >= 1000 && bind <= 1007) return bind;
        }
        return GLFW.GLFW_KEY_RIGHT_SHIFT;
    }

    // Binds 1000-1007 stand for mouse buttons 0-7; 0-348 are keyboard keys.
    @Unique
    private boolean zyron$isBindDown(class_310 client, int bind) {
        // Example: bind 1002 polls mouse button 2 with glfwGetMouseButton, bind 65 polls key 65
        // through method_15987, and -1 is never down.
        return bind >= 1000 && bind <= 1007
            ? GLFW.glfwGetMouseButton(client.method_22683().method_4490(), bind - 1000) == GLFW.GLFW_PRESS
            : bind >= 0 && bind <= 348 && class_3675.method_15987(client.method_22683(), bind);
    }

    @Unique
    private void zyron$handleModuleKeybinds() {
        class_310 client = (class_310) (Object) this;
        boolean noScreen = client.field_1755 == null;
        int clientKeybind = zyron$menuKey();

        for (Module module : ModuleManager.get().getAll()) {
            int bind = module.keybind.get();
            // A module bound to the menu key is never read as down, so one press cannot both open
            // the menu and toggle that module.
            boolean skipModule = "client-keybind".equals(module.name) || bind == clientKeybind;
            boolean down = !skipModule && zyron$isBindDown(client, bind);

            // put hands back last tick's values. A module seen for the first time or rebound since
            // last tick only records state, and while any screen is open state is recorded without
            // toggling, so closing a screen with the key held does not toggle.
            Integer prevBind = zyron$boundKeys.put(module, bind);
            Boolean prev = zyron$keyStates.put(module, down);
            if (prevBind == null || prevBind != bind || prev == null || !noScreen) continue;

            if (down && !prev) module.toggle();
        }
    }

    @Inject(method = "method_27022", at = @At("RETURN"), cancellable = true)
    private void zyron$enablePlayerShaderOutline(class_1297 entity, CallbackInfoReturnable<Boolean> callback) {
        // Only a true result is forced; when the module is inactive or declines, the value
        // method_27022 returned stays as it was.
        ModulePlayerEsp module = ModulePlayerEsp.activeInstance();
        if (module != null && module.shouldShaderOutline(entity)) callback.setReturnValue(true);
    }
}
