package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2828;

public final class MaceAuraModule extends CodeModule {
    private final NumberSetting fall = add(new NumberSetting("MinFallDistance", 3.0, 1.5, 20.0, 0.5));
    private final NumberSetting range = add(new NumberSetting("MaxRange", 4.0, 3.0, 6.0, 0.1));
    private final NumberSetting jumpDelay = add(new NumberSetting("JumpBoostMs", 400.0, 0.0, 2000.0, 50.0));
    private final BooleanSetting players = add(new BooleanSetting("Players", true));
    private final BooleanSetting mobs = add(new BooleanSetting("Mobs", true));
    private final BooleanSetting requireMace = add(new BooleanSetting("RequireMace", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private class_1309 target;
    private long lastJump;
    private boolean smashed;

    public MaceAuraModule() {
        super("MaceAura", "Builds fall distance and attacks a nearby target with the mace.", Category.Automation);
    }

    @Override public void reset() {
        target = null;
        lastJump = 0L;
        smashed = false;
    }

    @Override public void tick() {
        if (!ready()
                || mc.field_1755 != null
                || mc.field_1724.method_6115()
                || (requireMace.getValue() && !mc.field_1724.method_6047().method_31574(class_1802.field_49814))) {
            return;
        }

        // Re-scan every tick so dead, moved or untargetable entities are never kept.
        target = null;
        double best = range.getValue() * range.getValue();
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!(e instanceof class_1309 living)
                    || e == mc.field_1724
                    || !e.method_5805()
                    || !mc.field_1724.method_6057(e)) {
                continue;
            }
            if (!(e instanceof class_1657 p
                    ? players.getValue() && !p.method_68878() && !p.method_7325() && !mc.field_1724.method_5722(p)
                    : e instanceof class_1569 && mobs.getValue())) {
                continue;
            }
            double distance = mc.field_1724.method_5858(e);
            if (distance < best) {
                best = distance;
                target = living;
            }
        }

        // Ground contact starts a new combo cycle.
        if (mc.field_1724.method_24828()) {
            smashed = false;
        }

        if (target == null) {
            return;
        }

        // Attack while falling once enough fall distance has been built up.
        if (!mc.field_1724.method_24828()
                && mc.field_1724.method_18798().field_1351 < 0.0
                && mc.field_1724.field_6017 >= fall.getValue()
                && !smashed
                && mc.field_1724.method_7261(0.0f) >= 1.0f) {
            if (rotate.getValue()) {
                float[] angles = KillAura.angles(target);
                mc.field_1724.field_3944.method_52787(new class_2828.class_2831(
                        angles[0], angles[1], false, mc.field_1724.field_5976));
            }
            mc.field_1761.method_2918(mc.field_1724, target);
            mc.field_1724.method_6104(class_1268.field_5808);
            smashed = true;
            // Restore server-side view immediately once the hit is sent.
            if (rotate.getValue()) {
                mc.field_1724.field_3944.method_52787(new class_2828.class_2831(
                        mc.field_1724.method_36454(), mc.field_1724.method_36455(), false, mc.field_1724.field_5976));
            }
            return;
        }

        // Jump to build up fall distance again.
        if (mc.field_1724.method_24828()
                && target.method_24828()
                && !mc.field_1724.method_5799()
                && !mc.field_1724.method_5765()
                && System.currentTimeMillis() - lastJump >= jumpDelay.getValue()) {
            class_243 v = mc.field_1724.method_18798();
            mc.field_1724.method_18800(v.field_1352, Math.min(2.5, Math.sqrt(2.0 * 0.08 * Math.max(1.5, fall.getValue() + 1.0))), v.field_1350);
            lastJump = System.currentTimeMillis();
        }
    }
}
