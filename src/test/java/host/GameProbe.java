package host;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Render2dEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.joml.Vector3f;

/**
 * GameTest's entrypoint, started after the mod's: puts a sword in your hand, then at the end of
 * each frame (the HUD render, after the mod's handlers) tells in chat the interaction manager's new
 * actions, and what changed of the HUD's texts, the players' name tags the renderer got, the scale
 * of the item in hand and the camera's and your yaw.
 */
public class GameProbe implements ClientModInitializer {
    private final class_310 mc = class_310.method_1551();
    private final Map<String, String> shown = new HashMap<>();
    private int actions, texts;

    @Override
    public void onInitializeClient() {
        mc.field_1724.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
        Zyron.EVENT_BUS.subscribe(this);
    }

    @SubscribeEvent
    private void onHud(Render2dEvent event) {
        for (; actions < mc.field_1761.actions.size(); actions++) {
            Object action = mc.field_1761.actions.get(actions);
            say(action instanceof class_636.Attack attack ? "attack " + attack.target().method_5477().getString()
                    : action.getClass().getSimpleName() + ", item use cooldown " + mc.field_1752);
        }
        List<String> hud = event.context.texts;
        show("hud", hud.subList(texts, texts = hud.size()));
        show("name tags", mc.field_1769.players.stream().map(state -> state.field_53337.getString()).toList());
        show("hand", mc.field_1773.firstPersonRenderer.itemTransform == null ? "none" : "scale " + mc.field_1773.firstPersonRenderer.itemTransform.getScale(new Vector3f()).x);
        show("yaw", "camera " + mc.field_1773.method_19418().method_19330() + ", player " + mc.field_1724.method_36454());
    }

    private void show(String what, Object value) {
        String text = what + ": " + value;
        if (!text.equals(shown.put(what, text))) say(text);
    }

    private void say(String text) {
        mc.field_1724.method_7353(class_2561.method_43470(text), false);
    }
}
