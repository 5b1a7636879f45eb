package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.ChatUtil;
import dev.dex.client.ported.zyron.framework.EnumSetting;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.SettingsGroup;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_339;
import net.minecraft.class_4264;
import net.minecraft.class_465;
import net.minecraft.class_6379;

@Environment(EnvType.CLIENT)
public class ModuleRelogBypass extends dev.dex.client.ported.zyron.framework.Module {

    private static final int menuFailGraceTicks = 160;
    private static final int teleportFailGraceTicks = 600;

    private static final double triggerY = -2.0D;
    private static final int stateHardLimitTicks = 260;

    private static final int clickDelayMs = 0;

    /**
     * Squared horizontal distance that counts as a completed /rtp.
     */
    private static final double rtpDistanceSquared = 32.0D * 32.0D;

    private static final double homeDistanceSquared = 8.0D * 8.0D;

    private static final class_11907 emptyClickAction = new class_11907() {
        public int method_74228() {
            return 0;
        }

        public int comp_4797() {
            return 0;
        }
    };

    private final SettingsGroup settingsGroup = settings.getDefaultGroup();

    private final Setting<HomeSlot> homeSelector = settingsGroup.add(new EnumSetting.Builder<HomeSlot>()
            .name("home-selector")
            .description("Selects which DonutSMP home slot the relog sequence creates, uses and removes.")
            .defaultValue(HomeSlot.HOME_3)
            .build());

    private SequenceState state;
    private int tickInState;
    private int cooldownTicks;
    private long commandCooldownUntil;
    private long clickCooldownUntil;
    private double originX;
    private double originY;
    private double originZ;
    private HomeSlot selectedHome = HomeSlot.HOME_3;

    public ModuleRelogBypass() {
        super(Categories.MAIN, "relog-bypass", "Runs the fast selected-home, RTP, return-home and double-delete sequence at Y -2.");
    }

    @Override
    public void onActivate() {
        reset();
        info("Armed for %s. The sequence starts automatically at Y -2.", homeDisplayName());
    }

    @Override
    public void onDeactivate() {
        reset();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        if (mc.field_1724 == null || mc.field_1761 == null) return;

        tickInState++;

        switch (state) {
            case ARMED -> {
                if (mc.field_1724.method_23318() <= triggerY && sendCommand("/home")) {
                    selectedHome = homeSelector.get();
                    enterState(SequenceState.FIRST_HOME_MENU);
                }
            }

            case FIRST_HOME_MENU -> {
                if (openScreenAt("new home", "homes", 34, 99)) {
                    enterState(SequenceState.FIRST_HOME_CREATED);
                    armCommandCooldown();
                }
                else failAndDisable("The first /home menu or the New Home button did not appear.");
            }

            case FIRST_HOME_CREATED -> {
                if (hasItemButton(homeCommand())) {
                    closeScreen();
                    enterState(SequenceState.SEND_RTP);
                } else failAndDisable(homeDisplayName() + " was not created after clicking New Home.");
            }

            case SEND_RTP -> {
                if (commandReady()) {
                    recordOrigin();
                    if (sendCommand("/rtp")) enterState(SequenceState.WAIT_RTP);
                }
            }

            case WAIT_RTP -> {
                double dx = mc.field_1724.method_23317() - originX;
                double dz = mc.field_1724.method_23321() - originZ;
                if (dx * dx + dz * dz >= rtpDistanceSquared) {
                    enterState(SequenceState.SEND_SELECTED_HOME);
                } else failAndDisable("/rtp did not teleport within 30 seconds.");
            }

            case SEND_SELECTED_HOME -> {
                if (commandReady()) {
                    recordOrigin();
                    if (sendCommand("/" + homeCommand())) enterState(SequenceState.WAIT_SELECTED_HOME);
                }
            }

            case WAIT_SELECTED_HOME -> {
                double dx = mc.field_1724.method_23317() - originX;
                double dy = mc.field_1724.method_23318() - originY;
                double dz = mc.field_1724.method_23321() - originZ;
                if (dx * dx + dy * dy + dz * dz >= homeDistanceSquared) {
                    enterState(SequenceState.SEND_SECOND_HOME_MENU);
                } else failAndDisable("/" + homeCommand() + " did not teleport within 30 seconds.");
            }

            case SEND_SECOND_HOME_MENU -> {
                if (sendCommand("/home")) enterState(SequenceState.SECOND_HOME_MENU);
            }

            case SECOND_HOME_MENU -> {
                if (openScreenAt(homeCommand(), "homes", 34, 99)) enterState(SequenceState.HOME_ACTION_MENU);
                else failAndDisable("The second /home menu or " + homeDisplayName() + " did not appear.");
            }

            case HOME_ACTION_MENU -> {
                if (hasItemButton("teleport") && openScreenAt("delete", homeCommand(), 71, 121)) enterState(SequenceState.DELETE_CONFIRMATION);
                else failAndDisable("The first Delete button did not appear.");
            }

            case DELETE_CONFIRMATION -> {
                if (hasItemButton("cancel") && openScreenAt("delete", "delete " + homeCommand(), 76, 73)) enterState(SequenceState.CLOSE_AFTER_DELETE_FIRST);
                else failAndDisable("The Delete confirmation button did not appear.");
            }

            case CLOSE_AFTER_DELETE_FIRST -> {
                if (tickInState < 2) return;
                closeScreen();
                enterState(SequenceState.CLOSE_AFTER_DELETE_SECOND);
            }

            case CLOSE_AFTER_DELETE_SECOND -> {
                if (tickInState < 2) return;
                closeScreen();
                cooldownTicks = 200;
                info("Relog Bypass is complete. Cooldown: 10 seconds.");
                enterState(SequenceState.COOLDOWN);
            }

            case COOLDOWN -> {
                if (cooldownTicks > 0) {
                    cooldownTicks--;
                    return;
                }
                if (mc.field_1724.method_23318() > triggerY) {
                    info("Relog Bypass is armed for the next digdown.");
                    enterState(SequenceState.ARMED);
                }
            }

            default -> {}
        }
    }

    private boolean openScreenAt(String buttonText, String screenText, int x, int y) {
        if (clickItemButton(buttonText)) return true;
        if (tickInState < 1 || mc.field_1755 == null) return false;

        String title = normalizeText(mc.field_1755.method_25440().getString());
        if (!title.contains(normalizeText(screenText))) return false;

        return clickAt(mc.field_1755.field_22789 / 2.0D + x, y);
    }

    private boolean clickItemButton(String buttonText) {
        if (!clickReady()) return false;

        if (clickTextButton(buttonText)) return true;

        class_1703 inventory = inventoryScreen();
        if (inventory == null) return false;

        int slotCount = inventory.field_7761.size();
        int buttonSlots = slotCount > 36 ? slotCount - 36 : slotCount;
        for (int i = 0; i < buttonSlots; i++) {
            class_1735 slot = inventory.field_7761.get(i);
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;

            if (normalizeText(stack.method_7964().getString()).contains(normalizeText(buttonText))) {
                mc.field_1761.method_2906(inventory.field_7763, i, 0, class_1713.field_7790, mc.field_1724);
                armClickCooldown();
                return true;
            }
        }
        return false;
    }

    private boolean hasItemButton(String buttonText) {
        if (hasTextButton(buttonText)) return true;

        class_1703 inventory = inventoryScreen();
        if (inventory == null) return false;

        int slotCount = inventory.field_7761.size();
        int buttonSlots = slotCount > 36 ? slotCount - 36 : slotCount;
        for (int i = 0; i < buttonSlots; i++) {
            class_1799 stack = inventory.field_7761.get(i).method_7677();
            if (!stack.method_7960() && normalizeText(stack.method_7964().getString()).contains(normalizeText(buttonText))) return true;
        }
        return false;
    }

    private boolean clickTextButton(String buttonText) {
        if (mc.field_1755 == null || !clickReady()) return false;

        for (Object elementObject : allScreenElements()) {
            if (!(elementObject instanceof class_339 button)) continue;
            if (!textContains(button.method_25369().getString(), buttonText) || !button.field_22763) continue;

            if (button instanceof class_4264 itemButton) {
                itemButton.method_25306(emptyClickAction);
                armClickCooldown();
                return true;
            }

            double x = button.method_46426() + button.method_25368() / 2.0D;
            double y = button.method_46427() + button.method_25364() / 2.0D;
            if (clickAt(x, y)) return true;
        }
        return false;
    }

    private boolean hasTextButton(String text) {
        if (mc.field_1755 == null) return false;
        for (Object elementObject : allScreenElements()) {
            if (elementObject instanceof class_339 button && button.field_22763 && textContains(button.method_25369().getString(), text)) return true;
        }
        return false;
    }

    /**
     * Walks the screen's element tree breadth-first and returns every element once.
     */
    private Iterable<Object> allScreenElements() {
        ArrayDeque<Object> pending = new ArrayDeque<>();
        Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        pending.addAll(mc.field_1755.method_25396());

        while (!pending.isEmpty()) {
            Object current = pending.removeFirst();
            if (!visited.add(current) || !(current instanceof class_6379 parent)) continue;

            for (class_6379 child : parent.method_65516()) {
                if (child != null && !visited.contains(child)) pending.addLast(child);
            }
        }

        return visited;
    }

    private boolean clickAt(double x, double y) {
        if (mc.field_1755 == null || !clickReady()) return false;

        class_11909 click = new class_11909(x, y, new class_11910(0, 0));
        boolean clicked = mc.field_1755.method_25402(click, false);
        mc.field_1755.method_25406(click);

        if (clicked) armClickCooldown();
        return clicked;
    }

    private class_1703 inventoryScreen() {
        return mc.field_1755 instanceof class_465 ? mc.field_1724.field_7512 : null;
    }

    private void closeScreen() {
        if (mc.field_1755 != null) mc.field_1755.method_25419();
    }

    private boolean sendCommand(String command) {
        if (!commandReady() || !ChatUtil.sendPlayerMsg(command)) return false;
        armCommandCooldown();
        return true;
    }

    private boolean commandReady() { return System.nanoTime() >= commandCooldownUntil; }

    private void armCommandCooldown() { commandCooldownUntil = System.nanoTime() + 260_000_000L; }

    private boolean clickReady() { return System.nanoTime() >= clickCooldownUntil; }

    private void armClickCooldown() { clickCooldownUntil = System.nanoTime() + clickDelayMs * 1_000_000L; }

    private void recordOrigin() {
        originX = mc.field_1724.method_23317();
        originY = mc.field_1724.method_23318();
        originZ = mc.field_1724.method_23321();
    }

    private void enterState(SequenceState next) {
        state = next;
        tickInState = 0;
    }

    private void failAndDisable(String message) {
        int allowedTicks = switch (state) {
            case WAIT_RTP, WAIT_SELECTED_HOME -> teleportFailGraceTicks;
            default -> menuFailGraceTicks;
        };

        if (tickInState > allowedTicks) reportFailure(message);
    }

    private void reportFailure(String message) {
        error(message);
        setActive(false);
    }

    private void reset() {
        state = SequenceState.ARMED;
        tickInState = 0;
        cooldownTicks = 0;
        commandCooldownUntil = 0L;
        clickCooldownUntil = 0L;
        originX = 0.0D;
        originY = 0.0D;
        originZ = 0.0D;
        selectedHome = homeSelector.get();
    }

    private String homeCommand() { return "home " + selectedHome.slotNumber; }

    private String homeDisplayName() { return "Home " + selectedHome.slotNumber; }

    private static String normalizeText(String text) { return text.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " "); }

    private static boolean textContains(String text, String part) { return normalizeText(text).contains(normalizeText(part)); }

    @Environment(EnvType.CLIENT)
    private enum SequenceState {
        ARMED,
        FIRST_HOME_MENU,
        FIRST_HOME_CREATED,
        SEND_RTP,
        WAIT_RTP,
        SEND_SELECTED_HOME,
        WAIT_SELECTED_HOME,
        SEND_SECOND_HOME_MENU,
        SECOND_HOME_MENU,
        HOME_ACTION_MENU,
        DELETE_CONFIRMATION,
        CLOSE_AFTER_DELETE_FIRST,
        CLOSE_AFTER_DELETE_SECOND,
        COOLDOWN
    }

    @Environment(EnvType.CLIENT)
    private enum HomeSlot {
        HOME_1(1),
        HOME_2(2),
        HOME_3(3);

        private final int slotNumber;

        HomeSlot(int number) {
            slotNumber = number;
        }
    }

}
