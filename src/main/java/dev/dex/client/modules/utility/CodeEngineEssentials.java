package dev.dex.client.modules.utility;

import dev.dex.client.module.Category;
import dev.dex.client.module.Module;
import dev.dex.client.network.ClientActions;
import dev.dex.client.setting.Setting;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_418;
import net.minecraft.class_465;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class CodeEngineEssentials {
    public static final class Sprint extends Module {
        private final Setting<Boolean> omni = setting(new Setting<>("omnidirectional", false));
        private final Setting<Boolean> whileUsing = setting(new Setting<>("while-using-item", true));
        public Sprint() {
            super("Sprint", Category.Utility, "Automatically sprints while moving.");
        }

        @Override
        public void tick() {
            if (!ready()) return;
            boolean moving = omni.get() ? mc.field_1724.field_6250 != 0f || mc.field_1724.field_6212 != 0f : mc.field_1724.field_6250 > 0f;
            if (moving && !mc.field_1724.method_5715() && !mc.field_1724.field_5976 && (whileUsing.get() || !mc.field_1724.method_6115())) {
                mc.field_1724.method_5728(true);
            }
            activity = mc.field_1724.method_5624() ? "Sprinting" : "Waiting for movement";
        }
    }

    public static final class AutoWalk extends Module {
        private final Setting<Boolean> sprint = setting(new Setting<>("sprint", false));
        public AutoWalk() {
            super("Auto Walk", Category.Utility, "Holds forward automatically and can sprint.");
        }

        @Override
        public void tick() {
            if (!ready() || mc.field_1755 != null) {
                release();
                return;
            }
            mc.field_1690.field_1894.method_23481(true);
            if (sprint.get()) {
                mc.field_1690.field_1867.method_23481(true);
            }
            activity = "Walking";
        }

        @Override
        public void reset() {
            release();
        }

        private void release() {
            if (mc.field_1690 == null) {
                return;
            }
            mc.field_1690.field_1894.method_23481(false);
            mc.field_1690.field_1867.method_23481(false);
        }
    }

    public static final class AirJump extends Module {
        private final Setting<Integer> maxJumps = setting(new Setting<>("max-jumps", 2, 1, 5));
        private boolean wasPressed;
        private int jumps;

        public AirJump() {
            super("Air Jump", Category.Utility, "Adds configurable mid-air jumps.");
        }

        @Override
        public void reset() {
            jumps = 0;
            wasPressed = mc.field_1690 != null && mc.field_1690.field_1903.method_1434();
        }

        @Override
        public void tick() {
            if (!ready()) {
                return;
            }
            if (mc.field_1724.method_24828()) {
                jumps = 0;
            }
            boolean pressed = mc.field_1690.field_1903.method_1434();
            // Only a fresh press while airborne triggers an extra jump
            if (pressed && !wasPressed && !mc.field_1724.method_24828() && jumps < maxJumps.get()) {
                class_243 motion = mc.field_1724.method_18798();
                mc.field_1724.method_18800(motion.field_1352, 0.42, motion.field_1350);
                mc.field_1724.field_6017 = 0;
                jumps++;
            }
            wasPressed = pressed;
            activity = maxJumps.get() - jumps + " jumps left";
        }
    }

    public static final class HighJump extends Module {
        private final Setting<Integer> velocity = setting(new Setting<>("velocity-percent", 100, 50, 500));
        private boolean wasPressed;

        public HighJump() {
            super("High Jump", Category.Utility, "Amplifies the initial jump velocity.");
        }

        @Override
        public void reset() {
            wasPressed = mc.field_1690 != null && mc.field_1690.field_1903.method_1434();
        }

        @Override
        public void tick() {
            if (!ready()) {
                return;
            }
            boolean pressed = mc.field_1690.field_1903.method_1434();
            if (pressed && !wasPressed && mc.field_1724.method_24828() && !mc.field_1724.method_5765()) {
                class_243 motion = mc.field_1724.method_18798();
                mc.field_1724.method_18800(motion.field_1352, velocity.get() / 100.0, motion.field_1350);
                mc.field_1724.field_64356 = true;
            }
            wasPressed = pressed;
            activity = velocity.get() + "% velocity";
        }
    }

    public static final class Spider extends Module {
        private final Setting<Boolean> requireForward = setting(new Setting<>("require-forward", true));
        private final Setting<Integer> speed = setting(new Setting<>("climb-speed-percent", 20, 5, 100));
        public Spider() {
            super("Spider", Category.Utility, "Climbs a wall while pressing against it.");
        }

        @Override
        public void tick() {
            if (!ready()) {
                return;
            }
            if (mc.field_1724.field_5976 && (!requireForward.get() || mc.field_1724.field_6250 > 0f)) {
                class_243 motion = mc.field_1724.method_18798();
                mc.field_1724.method_18800(motion.field_1352, speed.get() / 100.0, motion.field_1350);
                mc.field_1724.field_6017 = 0f;
                activity = "Climbing";
            } else {
                activity = "Waiting for wall";
            }
        }
    }

    public static final class AutoEat extends Module {
        private final Setting<Integer> hunger = setting(new Setting<>("hunger-threshold", 15, 1, 20));
        private final Setting<Integer> health = setting(new Setting<>("health-threshold", 15, 1, 20));
        private final Setting<Boolean> preferGolden =
                setting(new Setting<>("prefer-golden-apple", true));
        private int previous = -1;
        private boolean eating;

        public AutoEat() {
            super("Auto Eat", Category.Automation, "Selects and eats hotbar food when hunger or health is low.");
        }

        @Override
        public void tick() {
            if (!ready() || mc.field_1755 != null) {
                return;
            }
            boolean needed = mc.field_1724.method_7344().method_7586() <= hunger.get()
                    || mc.field_1724.method_6032() <= health.get();
            if (!needed) {
                stop();
                return;
            }
            if (eating) {
                if (!mc.field_1724.method_6115()) {
                    int slot = foodSlot();
                    if (slot < 0) {
                        stop();
                        return;
                    }
                    ClientActions.select(slot);
                    use();
                }
                return;
            }
            int slot = foodSlot();
            if (slot < 0) {
                activity = "No food in hotbar";
                return;
            }
            previous = mc.field_1724.method_31548().method_67532();
            ClientActions.select(slot);
            eating = true;
            use();
            activity = "Eating " + mc.field_1724.method_6047().method_7964().getString();
        }

        @Override
        public void reset() {
            stop();
        }

        private void use() {
            if (!mc.field_1724.method_6115()) {
                mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
            }
            mc.field_1690.field_1904.method_23481(true);
        }

        private void stop() {
            if (eating && mc.field_1690 != null) {
                mc.field_1690.field_1904.method_23481(false);
            }
            if (eating && ready() && previous >= 0) {
                ClientActions.select(previous);
            }
            previous = -1;
            eating = false;
            activity = "Waiting";
        }

        private int foodSlot() {
            int best = -1;
            int score = -1;
            for (int i = 0; i < 9; i++) {
                class_1799 stack = mc.field_1724.method_31548().method_5438(i);
                if (stack.method_7960() || !(stack.method_57826(class_9334.field_50075)
                        || stack.method_57826(class_9334.field_53964))) {
                    continue;
                }
                int value = stack.method_31574(class_1802.field_8367) && preferGolden.get()
                        ? 10_000
                        : stack.method_31574(class_1802.field_8463) && preferGolden.get() ? 5_000 : 1;
                if (value > score) {
                    score = value;
                    best = i;
                }
            }
            return best;
        }
    }

    public static final class AutoRespawn extends Module {
        private final Setting<Integer> delay = setting(new Setting<>("delay-ms", 100, 0, 5000));
        private long deathAt;
        private boolean done;

        public AutoRespawn() {
            super("Auto Respawn", Category.Automation, "Automatically respawns after the death screen appears.");
        }

        @Override
        public void reset() {
            deathAt = 0L;
            done = false;
        }

        @Override
        public void tick() {
            if (!(mc.field_1755 instanceof class_418) || mc.field_1724 == null) {
                deathAt = 0L;
                done = false;
                return;
            }
            if (deathAt == 0L) {
                deathAt = System.currentTimeMillis();
            }
            if (!done && System.currentTimeMillis() - deathAt >= delay.get()) {
                mc.field_1724.method_7331();
                mc.method_1507(null);
                done = true;
                activity = "Respawned";
            }
        }
    }

    public static final class AutoFish extends Module {
        private final Setting<Integer> recastDelay = setting(new Setting<>("recast-delay-ms", 500, 0, 3000));
        private final Setting<Integer> biteThreshold = setting(new Setting<>("bite-threshold-percent", 10, 1, 100));
        private long actionAt;
        private boolean waitingRecast;
        private int hookTicks;

        public AutoFish() {
            super("Auto Fish", Category.Automation, "Catches fish when the bobber drops and recasts the rod.");
        }

        @Override
        public void reset() {
            actionAt = 0L;
            waitingRecast = false;
            hookTicks = 0;
        }

        @Override
        public void tick() {
            if (!ready() || mc.field_1755 != null || !holdingRod()) {
                return;
            }
            if (waitingRecast) {
                if (System.currentTimeMillis() - actionAt >= recastDelay.get()) {
                    useRod();
                    waitingRecast = false;
                    hookTicks = 0;
                }
                return;
            }
            if (mc.field_1724.field_7513 == null) {
                if (System.currentTimeMillis() - actionAt >= recastDelay.get()) {
                    useRod();
                    hookTicks = 0;
                }
                return;
            }
            hookTicks++;
            // After a settling period, a sharp downward bobber motion counts as a bite
            if (hookTicks >= 20
                    && mc.field_1724.field_7513.method_18798().field_1351 <= -biteThreshold.get() / 100.0) {
                useRod();
                waitingRecast = true;
                activity = "Caught; waiting to recast";
            }
        }

        private boolean holdingRod() {
            return mc.field_1724.method_6047().method_31574(class_1802.field_8378)
                    || mc.field_1724.method_6079().method_31574(class_1802.field_8378);
        }

        private void useRod() {
            class_1268 hand = mc.field_1724.method_6047().method_31574(class_1802.field_8378)
                    ? class_1268.field_5808
                    : class_1268.field_5810;
            mc.field_1761.method_2919(mc.field_1724, hand);
            mc.field_1724.method_6104(hand);
            actionAt = System.currentTimeMillis();
            activity = "Rod used";
        }
    }

    public static final class ChestStealer extends Module {
        private final Setting<Integer> delay = setting(new Setting<>("delay-ticks", 3, 0, 20));
        private final Setting<Boolean> close = setting(new Setting<>("close-after-done", false));
        private final Setting<String> whitelist =
                setting(new Setting<>("whitelist-item-ids", ""));
        private int wait;

        public ChestStealer() {
            super("Chest Stealer", Category.Automation, "Shift-clicks matching items from an open container into inventory.");
        }

        @Override
        public void reset() {
            wait = 0;
        }

        @Override
        public void tick() {
            if (!ready() || !(mc.field_1755 instanceof class_465<?> screen)) {
                return;
            }
            if (wait++ < delay.get()) {
                return;
            }
            wait = 0;
            Set<class_2960> allowed = ids();
            class_1703 handler = screen.method_17577();
            for (class_1735 slot : handler.field_7761) {
                // Skip the player's own inventory slots
                if (slot.field_7871 instanceof class_1661 || !slot.method_7681()) {
                    continue;
                }
                if (allowed.isEmpty() || allowed.contains(class_7923.field_41178.method_10221(slot.method_7677().method_7909()))) {
                    mc.field_1761.method_2906(handler.field_7763, slot.field_7874, 0, class_1713.field_7794, mc.field_1724);
                    activity = "Moved " + slot.method_7677().method_7964().getString();
                    return;
                }
            }
            activity = "Container complete";
            if (close.get()) {
                mc.field_1724.method_7346();
            }
        }

        private Set<class_2960> ids() {
            Set<class_2960> out = new HashSet<>();
            for (String value : whitelist.get().split(",")) {
                String trimmed = value.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                class_2960 id = class_2960.method_12829(trimmed);
                if (id != null) {
                    out.add(id);
                }
            }
            return out;
        }
    }

    public static final class AutoLog extends Module {
        private final Setting<Integer> health = setting(new Setting<>("minimum-health", 6, 1, 20));
        private final Setting<Integer> dangerRange = setting(new Setting<>("enemy-range", 4, 1, 32));
        private final Setting<Boolean> fatalFall = setting(new Setting<>("fatal-fall", true));
        private boolean triggered;

        public AutoLog() {
            super("Auto Log", Category.Automation, "Disconnects when health is low, an enemy is close or a fatal fall is detected.");
        }

        @Override
        public void reset() {
            triggered = false;
        }

        @Override
        public void tick() {
            if (!ready() || triggered) {
                return;
            }
            String reason = null;
            if (mc.field_1724.method_6032() + mc.field_1724.method_6067() < health.get()) {
                reason = "low health";
            }
            double limit = dangerRange.get() * dangerRange.get();
            if (reason == null) {
                for (class_742 player : mc.field_1687.method_18456()) {
                    if (player != mc.field_1724 && player.method_5805() && !player.method_7325()
                            && mc.field_1724.method_5858(player) <= limit) {
                        reason = "nearby player " + player.method_5477().getString();
                        break;
                    }
                }
            }
            if (reason == null && fatalFall.get() && !mc.field_1724.method_24828()
                    && !mc.field_1724.method_6128() && mc.field_1724.method_18798().field_1351 < -0.3
                    && mc.field_1724.field_6017 > 18.0) {
                reason = "fatal fall";
            }
            if (reason != null && mc.method_1562() != null) {
                triggered = true;
                activity = "Disconnected: " + reason;
                mc.method_1562().method_48296().method_10747(class_2561.method_43470("Dex Auto Log: " + reason));
            }
        }
    }

    private CodeEngineEssentials() {
    }
}
