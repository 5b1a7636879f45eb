package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2828;

public final class KillAura extends CodeModule {
    /** True only while the aura's own attack call runs, so attack hooks can tell its hits apart. */
    static boolean attacking;

    private final NumberSetting range = add(new NumberSetting("Range", 3.5, 3.0, 6.0, 0.1));
    private final BooleanSetting players = add(new BooleanSetting("Players", true));
    private final BooleanSetting mobs = add(new BooleanSetting("Mobs", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    public KillAura() {
        super("KillAura", "Attacks the nearest visible player or hostile mob in range once the attack is charged.", Category.Automation);
    }

    /** {yaw, pitch} that look from the player's eyes to the target's eyes. */
    static float[] angles(class_1297 target) {
        class_243 d = target.method_33571().method_1020(client.field_1724.method_33571());
        double flat = Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350);
        return new float[] {(float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0f,
                (float) -Math.toDegrees(Math.atan2(d.field_1351, flat))};
    }

    @Override public void tick() {
        if (!ready() || mc.field_1755 != null || mc.field_1724.method_6115() || mc.field_1724.method_7261(0.0f) < 1.0f) {
            return;
        }
        class_1309 target = null;
        double best = range.getValue() * range.getValue();
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!(e instanceof class_1309 living) || e == mc.field_1724 || !e.method_5805() || !mc.field_1724.method_6057(e)) {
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
        if (target == null) {
            activity = "No target";
            return;
        }
        if (rotate.getValue()) {
            float[] angles = angles(target);
            mc.field_1724.field_3944.method_52787(new class_2828.class_2831(angles[0], angles[1], mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }
        attacking = true;
        try {
            mc.field_1761.method_2918(mc.field_1724, target);
        } finally {
            attacking = false;
        }
        mc.field_1724.method_6104(class_1268.field_5808);
        // Restore the server-side view once the hit is sent.
        if (rotate.getValue()) {
            mc.field_1724.field_3944.method_52787(new class_2828.class_2831(
                    mc.field_1724.method_36454(), mc.field_1724.method_36455(), mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }
        activity = "Attacking " + target.method_5477().getString();
    }
}
