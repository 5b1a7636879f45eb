package dev.dex.client.network;

import dev.dex.client.mixin.InteractionAccess;

import net.minecraft.class_310;

public final class ClientActions {
    private static String previous = "";
    private static long commandTime;
    private static Object connection;

    public static void select(int slot) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1761 == null || slot < 0 || slot > 8) return;
        if (mc.field_1724.method_31548().method_67532() != slot) mc.field_1724.method_31548().method_61496(slot);
        ((InteractionAccess) mc.field_1761).dex$syncSelectedSlot();
    }

    public static boolean command(String value) {
        class_310 mc = class_310.method_1551();
        if (mc.method_1562() == null) return false;
        String command = value.trim().replaceFirst("^/", "");
        if (command.isBlank() || command.length() > 256 || command.contains("\n") || command.contains("\r")) return false;
        long now = System.nanoTime();
        if (connection != mc.method_1562()) {
            previous = "";
            commandTime = 0L;
            connection = mc.method_1562();
        }
        if (now - commandTime < 1_000_000_000L || (previous.equals(command) && now - commandTime < 3_000_000_000L)) return false;
        mc.method_1562().method_45730(command);
        previous = command;
        commandTime = now;
        return true;
    }
}
