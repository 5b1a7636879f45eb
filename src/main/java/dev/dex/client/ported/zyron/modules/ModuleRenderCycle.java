package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModuleRenderCycle extends dev.dex.client.ported.zyron.framework.Module {
    private final SettingsGroup settingsGroup = settings.getDefaultGroup();

    private final Setting<Double> triggerY = settingsGroup.add(new DoubleSetting.Builder()
        .name("trigger-y")
        .description("Below this Y level the render-distance reload fires once. Above it, it resets.")
        .defaultValue(-2.0)
        .min(-64.0)
        .sliderRange(-64.0, 320.0)
        .build());

    private final Setting<Integer> lowDistance = settingsGroup.add(new IntSetting.Builder()
        .name("low-distance")
        .description("Render distance to drop down to first.")
        .defaultValue(2)
        .min(2)
        .sliderRange(2, 32)
        .build());

    private final Setting<Integer> highDistance = settingsGroup.add(new IntSetting.Builder()
        .name("high-distance")
        .description("Render distance to go back up to.")
        .defaultValue(32)
        .min(2)
        .sliderRange(2, 64)
        .build());

    private final Setting<Integer> raiseDelay = settingsGroup.add(new IntSetting.Builder()
        .name("raise-delay")
        .description("Ticks to stay at low distance before going back up (20 = 1 second).")
        .defaultValue(40)
        .min(1)
        .sliderRange(1, 200)
        .build());

    private final Setting<Boolean> restoreAbove = settingsGroup.add(new BooleanSetting.Builder()
        .name("restore-above")
        .description("Put your original render distance back when you go above the trigger Y.")
        .defaultValue(true)
        .build());

    private boolean active = false;

    private boolean raisedBack = false;

    private int lowDistanceTicks = 0;

    private int originalDistance = -1;

    public ModuleRenderCycle() {
        super(Categories.MAIN, "render-cycle", "Drops render distance to low then back to high once, when you go below a Y level. Forces a chunk reload.");
    }

    @Override
    public void onActivate() {
        reset();
    }

    @Override
    public void onDeactivate() {
        if (active && restoreAbove.get() && originalDistance > 0) {
            setRenderDistance(originalDistance);
        }

        reset();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (mc.field_1724 == null || mc.field_1690 == null) return;

        boolean belowTrigger = mc.field_1724.method_23318() < triggerY.get();

        if (belowTrigger) {
            if (!active) {
                originalDistance = mc.field_1690.method_42503().method_41753();
                active = true;
                raisedBack = false;
                lowDistanceTicks = 0;
                setRenderDistance(lowDistance.get());
            } else if (!raisedBack) {
                if (lowDistanceTicks++ >= raiseDelay.get()) {
                    setRenderDistance(highDistance.get());
                    raisedBack = true;
                }
            }
        } else if (active) {
            active = false;
            raisedBack = false;
            lowDistanceTicks = 0;

            if (restoreAbove.get() && originalDistance > 0) {
                setRenderDistance(originalDistance);
            }
        }
    }

    private void setRenderDistance(int distance) {
        mc.field_1690.method_42503().method_41748(distance);
        mc.field_1690.method_1643();
    }

    private void reset() {
        active = false;
        raisedBack = false;
        lowDistanceTicks = 0;
        originalDistance = -1;
    }

}
