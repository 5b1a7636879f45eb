/*
 * Scans loaded chunks around the player for blocks matching either of two block types, sends one
 * notification per tick for newly found positions, and outlines them in the world. tick drives
 * NearbyScanner, and its result feeds two places: the diff against seen and the overlay supplier
 * registered in the constructor. reset clears both scanner and seen, so every position already
 * found is reported again.
 */
package dev.dex.client.modules.alerts;

import dev.dex.client.module.Category;
import dev.dex.client.render.WorldOverlay;
import dev.dex.client.setting.Setting;
import dev.dex.client.world.NearbyScanner;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public final class SpawnerNotification extends dev.dex.client.module.Module {
    private final Setting<Integer> radius = setting(new Setting<>("radius-blocks", 24, 4, 48));
    private final NearbyScanner scanner = new NearbyScanner();
    /**
     * Insertion-ordered so that, once it holds more than 4096 positions, the oldest entries are
     * evicted first.
     */
    private final Set<class_2338> seen = new LinkedHashSet<>();
        private final Setting<Boolean> outline=setting(new Setting<>("show-outline",true));
    public SpawnerNotification() {
        super("Spawner Notification", Category.Alerts, "Find and mark spawners through the full height of nearby loaded chunks.");
                // Outlines at most 128 positions, each checked by chunk coordinates (block x and z
                // shifted right by 4, so x=37 gives 2); it yields an empty list when disabled, not
                // ready or show-outline is off.
                WorldOverlay.source(()->enabled()&&ready()&&outline.get()?scanner.result().stream().filter(p->mc.field_1687.method_8393(p.method_10263()>>4,p.method_10260()>>4)).limit(128).map(p->new WorldOverlay.Outline(new class_238(p),0xFFE3B3FF,true)).toList():List.of());
    }

    @Override public String status() { return enabled() && ready() ? scanner.status() : super.status(); }

    @Override public void reset() { scanner.reset(); seen.clear(); }

    @Override public void tick() {
        if (!ready()) return;
        scanner.tick(mc, radius.get(), s -> s.method_27852(class_2246.field_10260) || s.method_27852(class_2246.field_47336));
        int count=0; class_2338 first=null;
        for (class_2338 p : scanner.result()) if (!seen.contains(p)) { seen.add(p); if(first==null)first=p; count++; }
        // Names only the first new position; with 3 new ones the message ends in (+2 more).
        if(count>0) notify("Spawner found: "+first.method_23854()+(count>1?" (+"+(count-1)+" more)":""));
        while (seen.size() > 4096) seen.remove(seen.iterator().next());
    }
}
