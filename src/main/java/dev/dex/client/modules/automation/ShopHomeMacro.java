package dev.dex.client.modules.automation;

import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

public final class ShopHomeMacro extends dev.dex.client.module.Module {
    private final Setting<String> shop = setting(new Setting<>("shop-command", "shop")), home = setting(new Setting<>("home-command", "home"));
    private final Setting<Integer> delay = setting(new Setting<>("delay-ticks", 100, 20, 12_000));
    private final Setting<Boolean> returnHome = setting(new Setting<>("return-home", true));
    private int ticks, phase;

    public ShopHomeMacro() { super("Shop Home Macro", Category.Automation, "Send shop once, then home after delay and after menus close. Does not buy items."); }
    @Override public void reset() { phase = ticks = 0; }
    private boolean send(String value) {
        String command = value.trim(); if (command.startsWith("/")) command = command.substring(1);
        if (command.isBlank() || command.length() > 256 || command.contains("\n") || command.contains("\r")) { notify("Invalid macro command"); setEnabled(false); return false; }
        mc.method_1562().method_45730(command); return true;
    }
    @Override public void tick() { if (!ready() || mc.method_1562() == null) return; if (mc.field_1755 != null) { activity = "Close menu to continue macro"; return; }
        activity = phase == 0 ? "Sending shop command" : "Home in " + Math.max(0, (delay.get() - ticks + 19) / 20) + "s";
        if (phase == 0) { if (send(shop.get())) { phase = 1; ticks = 0; if (!returnHome.get()) setEnabled(false); } return; }
        if (++ticks >= delay.get()) { send(home.get()); setEnabled(false); }
    }
}
