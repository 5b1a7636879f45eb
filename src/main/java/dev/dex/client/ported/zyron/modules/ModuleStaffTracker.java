package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BooleanSetting;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringListSetting;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_634;
import net.minecraft.class_640;

/**
 * Watches the server's player list for the listed names. Only exact usernames are known, so
 * hidden or vanished staff are not seen.
 */
@Environment(EnvType.CLIENT)
public final class ModuleStaffTracker extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<List<String>> staffNames = this.settings.getDefaultGroup().add(new StringListSetting.Builder()
            .name("staff-names")
            .description("Usernames to watch for in the player list. Matching is case-insensitive.")
            .build());

    private final Setting<Boolean> notifyLeave = this.settings.getDefaultGroup().add(new BooleanSetting.Builder()
            .name("notify-leave")
            .description("Also tell when a watched name leaves the player list.")
            .defaultValue(true)
            .build());

    /**
     * Watched names in the list at the last check, by lower-case name, with the name as shown.
     */
    private final Map<String, String> online = new LinkedHashMap<>();

    public ModuleStaffTracker(Category category) {
        super(category, "staff-tracker", "Alerts when a listed staff name joins or leaves the player list.");
    }

    @Override
    public void onActivate() {
        this.online.clear();
    }

    @Override
    public void onDeactivate() {
        this.online.clear();
    }

    @SubscribeEvent
    private void onTick(GameEvent.TickEvent event) {
        class_634 handler = this.mc.method_1562();
        // Out of a server nothing is watched; names present on the next join count as joins.
        if (handler == null) {
            this.online.clear();
            return;
        }
        Set<String> watched = new HashSet<>();
        for (String name : this.staffNames.get()) {
            watched.add(name.trim().toLowerCase(Locale.ROOT));
        }
        Map<String, String> current = new LinkedHashMap<>();
        for (class_640 entry : handler.method_2880()) {
            String name = entry.method_2966().name();
            String key = name.toLowerCase(Locale.ROOT);
            if (watched.contains(key)) {
                current.put(key, name);
                if (!this.online.containsKey(key)) this.warning("Staff online: %s", name);
            }
        }
        if (this.notifyLeave.get()) {
            for (Map.Entry<String, String> entry : this.online.entrySet()) {
                // A name taken off the list while online is dropped quietly.
                if (!current.containsKey(entry.getKey()) && watched.contains(entry.getKey())) this.info("Staff offline: %s", entry.getValue());
            }
        }
        this.online.clear();
        this.online.putAll(current);
    }
}
