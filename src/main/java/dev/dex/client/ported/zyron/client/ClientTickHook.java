package dev.dex.client.ported.zyron.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ClientTickHook {
    private ClientTickHook() {
    }

    public static void onClientTick(class_310 client) {
    }
}
