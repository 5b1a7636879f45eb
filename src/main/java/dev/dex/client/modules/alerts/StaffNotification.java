/*
 * Every 20 ticks, matches the player list against a comma-separated set of configured names,
 * ignoring case, and notifies once when a watched name appears. online keeps the lowercase names
 * matched at the last check, so a name that leaves and later returns is reported again.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.setting.Setting;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_640;

public final class StaffNotification extends dev.dex.client.module.Module {
    private final Setting<String> names = setting(new Setting<>("staff-names", ""));
    private final Set<String> online = new HashSet<>();
    private int ticks;

    public StaffNotification() {
        super("Staff Notification", Category.Alerts,
                "Notify when configured exact usernames appear in the player list; cannot identify hidden staff.");
    }

    @Override public void reset() { online.clear(); ticks = 0; }

    @Override public void tick() {
        activity = names.get().isBlank() ? "Set staff usernames first" : "Watching configured usernames";
        // The counter only advances while ready and connected, so the first check comes after 20
        // such ticks.
        if (!ready() || mc.method_1562() == null || ++ticks < 20) return;
        ticks = 0;
        Set<String> watch = new HashSet<>();
        // Entries are trimmed and lowercased, and blank pieces such as those from ",," are
        // skipped.
        for (String name : names.get().split(",")) if (!name.isBlank()) watch.add(name.trim().toLowerCase(Locale.ROOT));
        Set<String> current = new HashSet<>();
        for (class_640 entry : mc.method_1562().method_2880()) {
            String name = entry.method_2966().name(); String key = name.toLowerCase(Locale.ROOT);
            if (watch.contains(key)) {
                current.add(key);
                if (!online.contains(key)) notify("Watched staff online: " + name);
            }
        }
        // Leaves online equal to current, dropping names that have left.
        online.retainAll(current); online.addAll(current);
    }
}
