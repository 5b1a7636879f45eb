/*
 * While gliding with no screen open, uses a rocket every rocket-delay-ticks ticks and can nudge
 * the view angle toward target-y. An offhand rocket is used at once; otherwise a small phase
 * machine selects a hotbar rocket (phase 1), uses it after switch-delay-ticks (phase 2), then
 * reselects the previous slot after restore-delay-ticks. Leaving flight or opening a screen resets
 * the timer and restores the slot if a phase was pending.
 */
package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.network.ClientActions;
import dev.dex.client.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class AutoFly extends dev.dex.client.module.Module {
    private final Setting<Integer> delay = setting(new Setting<>("rocket-delay-ticks", 80, 40, 1200));
    private final Setting<Boolean> holdHeight = setting(new Setting<>("hold-height", false));
    private final Setting<Integer> height = setting(new Setting<>("target-y", 150, -64, 512));
    private final Setting<Integer> switchDelay=setting(new Setting<>("switch-delay-ticks",2,1,10));
    private final Setting<Integer> restoreDelay=setting(new Setting<>("restore-delay-ticks",3,1,20));
    /**
     * previous holds the slot selected before switching, and phase 0 means no switch is in
     * progress.
     */
    private int ticks; private int phase; private int phaseTicks; private int previous=-1,rocketSlot=-1;

    public AutoFly() { super("Auto Fly", Category.Automation, "Use rockets while gliding with visible, delayed hotbar selection and optional gentle height correction."); }

    @Override public void reset() { ticks = 0; phase=0; phaseTicks=0; previous=-1; rocketSlot=-1; }

    @Override public void tick() {
        if (!ready()) return;
        if (mc.field_1755 == null && mc.field_1724.method_6128()) {
            if (holdHeight.get()) {
                // The target angle is 0.6 per block above target-y, clamped to ±12; at y 170 with
                // target 150 it is (170-150)×0.6 = 12.
                float target=(float)Math.max(-12.0,Math.min(12.0,(mc.field_1724.method_23318()-height.get())*0.6));
                float delta=target-mc.field_1724.method_36455();
                // Only adjusts when the angle is more than 0.5 off, and by at most 1 per tick.
                if(Math.abs(delta)>0.5) mc.field_1724.method_36457(mc.field_1724.method_36455()+Math.max(-1.0f,Math.min(1.0f,delta)));
            }
            // If useRocket returns false, phase stays 1 and the use is retried on each later tick.
            if(phase==1){ if(++phaseTicks>=switchDelay.get()) { if(useRocket(class_1268.field_5808)){phase=2;phaseTicks=0;} } return; }
            if(phase==2){ if(++phaseTicks>=restoreDelay.get()) { ClientActions.select(previous);phase=0;activity="Rocket used"; } return; }
            if (++ticks < delay.get()) return; ticks = 0;
            if(mc.field_1724.method_6079().method_31574(class_1802.field_8639)){useRocket(class_1268.field_5810);return;}
            rocketSlot=findRocket(); if(rocketSlot<0){activity="No rockets in hotbar or offhand";return;}
            previous=mc.field_1724.method_31548().method_67532(); ClientActions.select(rocketSlot); phase=1; phaseTicks=0; activity="Selected rocket in slot "+(rocketSlot+1);
        } else { ticks = 0; if(phase!=0) ClientActions.select(previous); phase=0; activity = "Start Elytra gliding to continue"; }
    }
    private boolean useRocket(class_1268 hand){
        class_1799 stack=mc.field_1724.method_5998(hand); if(mc.field_1724.method_7357().method_7904(stack)) return false;
        mc.field_1761.method_2919(mc.field_1724,hand); mc.field_1724.method_6104(hand); activity="Rocket used"; return true;
    }
    /**
     * Returns the first hotbar index from 0 to 8 holding the rocket item, or -1 if none does.
     */
    private int findRocket(){ for(int i=0;i<9;i++) if(mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8639)) return i; return -1; }
}
