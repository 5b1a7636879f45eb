package dev.dex.client.ported.zyron.modules;

import dev.dex.client.network.ClientActions;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.DoubleSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.IntSetting;
import dev.dex.client.ported.zyron.framework.Setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class ModuleAutoCrystal extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<Integer> placeDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("place-delay")
            .description("Ticks between crystal placements.")
            .defaultValue(2).range(0, 20).sliderRange(0, 20)
            .build());
    private final Setting<Integer> breakDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("break-delay")
            .description("Ticks between crystal attacks.")
            .defaultValue(2).range(0, 20).sliderRange(0, 20)
            .build());
    private final Setting<Double> placeRange = settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("place-range")
            .description("Maximum placement distance.")
            .defaultValue(4.5).range(1.0, 6.0).sliderRange(1.0, 6.0)
            .build());
    private final Setting<Double> breakRange = settings.getDefaultGroup().add(new DoubleSetting.Builder()
            .name("break-range")
            .description("Maximum crystal attack distance.")
            .defaultValue(4.5).range(1.0, 6.0).sliderRange(1.0, 6.0)
            .build());
    private final Setting<Integer> switchDelay = settings.getDefaultGroup().add(new IntSetting.Builder()
            .name("switch-delay")
            .description("Ticks after selecting End Crystals before placement.")
            .defaultValue(2).range(1, 10).sliderRange(1, 10)
            .build());
    private int placeCooldown;
    private int breakCooldown;
    private int switchTicks;
    private boolean missingWarned;

    public ModuleAutoCrystal(Category category) {
        super(category, "auto-crystal", "Automatically selects, places and breaks End Crystals within the configured range.");
    }

    @Override
    public void onActivate() { reset(); }

    @Override
    public void onDeactivate() { reset(); }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (!HelperInventoryActions.ready(mc) || mc.field_1755 != null || mc.field_1724.method_6115()) {
            resetTimers();
            return;
        }
        if (placeCooldown > 0) placeCooldown--;
        if (breakCooldown > 0) breakCooldown--;

        class_1511 crystal = nearestCrystal();
        if (crystal != null && breakCooldown <= 0) {
            mc.field_1761.method_2918(mc.field_1724, crystal);
            mc.field_1724.method_6104(class_1268.field_5808);
            breakCooldown = breakDelay.get();
            return;
        }
        if (placeCooldown > 0) return;

        class_2338 base = findBase();
        if (base == null) return;
        int slot = HelperInventoryActions.findHotbar(mc, class_1802.field_8301);
        if (slot < 0) {
            if (!missingWarned) warning("Auto Crystal: no End Crystals in the hotbar.");
            missingWarned = true;
            return;
        }
        missingWarned = false;
        if (mc.field_1724.method_31548().method_67532() != slot) {
            ClientActions.select(slot);
            switchTicks = switchDelay.get();
            return;
        }
        if (switchTicks > 0) {
            switchTicks--;
            return;
        }

        class_243 point = class_243.method_24953(base).method_1031(0.0, 0.5, 0.0);
        HelperInventoryActions.interact(mc, new class_3965(point, class_2350.field_11036, base, false));
        placeCooldown = placeDelay.get();
    }

    private class_1511 nearestCrystal() {
        double bestDistance = breakRange.get() * breakRange.get();
        class_1511 best = null;
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_1511 crystal) || !crystal.method_5805()) continue;
            double distance = mc.field_1724.method_5858(crystal);
            if (distance <= bestDistance) { best = crystal; bestDistance = distance; }
        }
        return best;
    }

    private class_2338 findBase() {
        if (mc.field_1765 instanceof class_3965 hit && validBase(hit.method_17777())) return hit.method_17777();
        class_2338 center = mc.field_1724.method_24515();
        int radius = (int) Math.ceil(placeRange.get());
        class_2338 best = null;
        double bestDistance = placeRange.get() * placeRange.get();
        for (int x = -radius; x <= radius; x++) for (int y = -radius; y <= radius; y++) for (int z = -radius; z <= radius; z++) {
            class_2338 pos = center.method_10069(x, y, z);
            double distance = mc.field_1724.method_33571().method_1025(class_243.method_24953(pos));
            if (distance <= bestDistance && validBase(pos)) { best = pos.method_10062(); bestDistance = distance; }
        }
        return best;
    }

    private boolean validBase(class_2338 pos) {
        class_2248 block = mc.field_1687.method_8320(pos).method_26204();
        if (block != class_2246.field_10540 && block != class_2246.field_9987) return false;
        class_2338 above = pos.method_10084();
        return mc.field_1687.method_8320(above).method_45474()
                && mc.field_1687.method_8333(null, new class_238(above), class_1297::method_5805).isEmpty();
    }

    private void reset() { switchTicks = 0; breakCooldown = 0; placeCooldown = 0; missingWarned = false; }
    private void resetTimers() { switchTicks = 0; breakCooldown = 0; placeCooldown = 0; }
}
