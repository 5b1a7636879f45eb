package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_746;

/**
 * HostModulesTest's entrypoint, run by the example host with the accessor mixins applied: drives
 * the modules that read the client and the inventory screen through those accessors, as the game
 * does, and tells in chat what changed.
 */
public class ModulesProbe implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;

        // doItemUse leaves the game's 4-tick wait; MinecraftClientMixin then calls afterItemUse.
        ModuleFastPlace fastPlace = new ModuleFastPlace(Categories.MAIN);
        mc.field_1752 = 4;
        ModuleFastPlace.afterItemUse(mc);
        say(player, "inactive: item use cooldown " + mc.field_1752);
        fastPlace.setActive(true);
        mc.field_1724 = null;
        ModuleFastPlace.afterItemUse(mc);
        mc.field_1724 = player;
        say(player, "no player: item use cooldown " + mc.field_1752);
        ModuleFastPlace.afterItemUse(mc);
        say(player, "active: item use cooldown " + mc.field_1752);
        fastPlace.setActive(false);

        ModuleHoverTotem hoverTotem = new ModuleHoverTotem(Categories.MAIN);
        hoverTotem.setActive(true);
        class_1661 inventory = player.method_31548();
        inventory.method_5447(20, new class_1799(class_1802.field_8288));
        inventory.method_5447(25, new class_1799(class_1802.field_8288));
        class_490 screen = new class_490(player);
        mc.method_1507(screen);
        // The mouse over the offhand slot (45), then main slots 20 and 25.
        for (int slot : new int[] {45, 20, 25}) {
            screen.field_2787 = player.field_7498.field_7761.get(slot);
            Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
            say(player, "hovering " + slot + ": offhand " + player.method_6079() + ", hotbar 1 " + inventory.method_5438(0));
        }
        hoverTotem.setActive(false);
    }

    private static void say(class_746 player, String text) {
        player.method_7353(class_2561.method_43470(text), false);
    }
}
