package dev.dex.client.ported.zyron.framework;

import dev.dex.client.network.ClientActions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(value=EnvType.CLIENT)
public final class ChatUtil {
    private ChatUtil() {
    }

    /**
     * False when nothing went out: no connection, no text, or a command that ClientActions refused.
     */
    public static boolean sendPlayerMsg(String text) {
        class_310 client = class_310.method_1551();

        // With no connection, or nothing to send, the text is dropped without notice.
        if (client.method_1562() == null || text == null || text.isBlank()) {
            return false;
        }

        if (text.startsWith("/")) {
            // Slash-prefixed text is sent as a command
            return ClientActions.command(text);
        }

        client.method_1562().method_45729(text);
        return true;
    }
}
