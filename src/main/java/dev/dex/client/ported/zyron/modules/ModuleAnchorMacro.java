package dev.dex.client.ported.zyron.modules;

import dev.dex.client.network.ClientActions;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class ModuleAnchorMacro extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> switchDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("switch-delay")
            .description("Ticks before switching items.")
            .defaultValue(2)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private final Setting<Integer> glowstoneDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("glowstone-delay")
            .description("Ticks before charging the anchor.")
            .defaultValue(2)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private final Setting<Integer> explodeDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("explode-delay")
            .description("Ticks before exploding the charged anchor.")
            .defaultValue(2)
            .range(0, 20)
            .sliderRange(0, 20)
            .build());
    private final Setting<Integer> totemSlot = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("totem-slot")
            .description("Hotbar slot selected before exploding.")
            .defaultValue(1)
            .range(1, 9)
            .sliderRange(1, 9)
            .build());
    private int switchTicks;
    private int glowstoneTicks;
    private int explodeTicks;
    private boolean missingWarned;

    public ModuleAnchorMacro(Category category) {
        super(category, "anchor-macro", "Charges and explodes the Respawn Anchor under the crosshair while right click is held.");
    }

    @Override
    public void onActivate() {
        resetTicks();
        missingWarned = false;
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (!HelperInventoryActions.ready(mc) || mc.field_1755 != null || !isRightClickHeld() || mc.field_1724.method_6115()) {
            resetTicks();
            return;
        }

        if (!(mc.field_1765 instanceof class_3965 hit) || mc.field_1687.method_8320(hit.method_17777()).method_26204() != class_2246.field_23152) {
            resetTicks();
            return;
        }

        mc.field_1690.field_1904.method_23481(false);
        class_2680 anchorState = mc.field_1687.method_8320(hit.method_17777());
        int charges = anchorState.method_11654(class_2741.field_23187);

        if (charges <= 0) {
            explodeTicks = 0;
            if (!mc.field_1724.method_6047().method_31574(class_1802.field_8801)) {
                if (switchTicks++ < Math.max(1, switchDelay.get())) return;
                switchTicks = 0;
                if (!HelperInventoryActions.selectHotbar(mc, class_1802.field_8801)) {
                    if (!missingWarned) warning("Anchor Macro: no glowstone in the hotbar.");
                    missingWarned = true;
                    return;
                }
                missingWarned = false;
            }
            if (glowstoneTicks++ < Math.max(1, glowstoneDelay.get())) return;
            glowstoneTicks = 0;
            HelperInventoryActions.interact(mc, hit);
            return;
        }

        glowstoneTicks = 0;
        int totemIndex = totemSlot.get() - 1;
        if (!mc.field_1724.method_31548().method_5438(totemIndex).method_31574(class_1802.field_8288)) {
            if (!missingWarned) warning("Anchor Macro: no totem in configured slot %d.", totemIndex + 1);
            missingWarned = true;
            return;
        }
        missingWarned = false;
        if (mc.field_1724.method_31548().method_67532() != totemIndex) {
            if (switchTicks++ < Math.max(1, switchDelay.get())) return;
            switchTicks = 0;
            ClientActions.select(totemIndex);
        }
        if (explodeTicks++ < Math.max(1, explodeDelay.get())) return;
        explodeTicks = 0;
        HelperInventoryActions.interact(mc, hit);
    }

    private boolean isRightClickHeld() {
        return GLFW.glfwGetMouseButton(mc.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
    }

    private void resetTicks() {
        switchTicks = 0; glowstoneTicks = 0; explodeTicks = 0;
    }
}
