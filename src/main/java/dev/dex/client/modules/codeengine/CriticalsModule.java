package dev.dex.client.modules.codeengine;

import dev.dex.client.module.Category;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2828;
import net.minecraft.class_3489;

public final class CriticalsModule extends CodeModule {
    public static CriticalsModule instance;

    private final ModeSetting mode = add(new ModeSetting("Mode", "PacketOnly", "MiniJump", "PacketOnly", "NoGround"));
    private final BooleanSetting requireWeapon = add(new BooleanSetting("RequireWeapon", true));
    private final BooleanSetting players = add(new BooleanSetting("Players", true));
    private final BooleanSetting mobs = add(new BooleanSetting("Mobs", true));
    private final BooleanSetting onlyAura = add(new BooleanSetting("OnlyKillAura", false));
    private boolean restore;

    public CriticalsModule() {
        super("Criticals", "Applies the supplied critical-hit modes before attacks; results depend on server rules.", Category.Automation);
        instance = this;
    }

    public void beforeAttack(class_1297 target) {
        if (!enabled() || !ready() || !(target instanceof class_1309) || !mc.field_1724.method_24828()
                || mc.field_1724.method_5799() || mc.field_1724.method_6101() || mc.field_1724.method_5765()) {
            return;
        }
        if (onlyAura.getValue() && !KillAura.attacking) {
            return;
        }
        if (target instanceof class_1657 ? !players.getValue() : !mobs.getValue()) {
            return;
        }
        if (requireWeapon.getValue() && !mc.field_1724.method_6047().method_31573(class_3489.field_63258)) {
            return;
        }
        if (mode.check("MiniJump")) {
            mc.field_1724.method_18800(mc.field_1724.method_18798().field_1352, 0.0625, mc.field_1724.method_18798().field_1350);
        } else {
            mc.field_1724.field_3944.method_52787(new class_2828.class_5911(false, mc.field_1724.field_5976));
            restore = true;
        }
    }

    public void afterAttack() {
        if (restore && mode.check("PacketOnly")) {
            restoreGround();
        }
    }

    private void restoreGround() {
        if (mc.field_1724 != null && mc.field_1724.field_3944 != null) {
            mc.field_1724.field_3944.method_52787(new class_2828.class_5911(mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }
        restore = false;
    }

    @Override
    public void tick() {
        if (restore) {
            restoreGround();
        }
    }

    @Override
    public void reset() {
        if (restore) {
            restoreGround();
        }
    }
}
