// The example host's game side (see README: "Run the example host"), loaded through the
// transforming class loader: builds the stand-in client and its world from the world lines, calls
// the client entrypoints, then runs what the game runs for this mod each tick (crosshair target,
// client tick, keyboard and mouse input, player movement, world render, hand render, HUD render),
// hands the keys and clicks of each tick to the open screen as the game's keyboard and mouse do, and
// prints what the mod shows the user: new chat lines, toasts and the open screen when it changes.
package host;

import com.mojang.authlib.GameProfile;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_12131;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_743;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.class_9975;

public final class Game {
    /**
     * World lines: "block id x y z", "fill id x1 y1 z1 x2 y2 z2", "player x y z [yaw pitch]" (you),
     * "other name x y z" (another player, also in the player list), "entity type x y z",
     * "item slot id [count]" (in your inventory; slot 0 is the hotbar slot in hand), "key tick
     * keycode" (held down during that tick), "click tick x y" (the left button at x, y on the open
     * screen), "mouse tick dx dy" (the cursor moved that tick), "scroll tick amount"; "#" starts a
     * comment.
     */
    public static void run(List<String> entrypoints, List<String> world, int ticks, PrintStream out) throws ReflectiveOperationException {
        class_310 mc = new class_310();
        class_638 level = new class_638();
        class_746 player = new class_746();
        Map<Integer, List<Integer>> keys = new TreeMap<>();
        Map<Integer, List<class_11909>> clicks = new TreeMap<>();
        Map<Integer, List<String[]>> mouse = new TreeMap<>();
        List<class_640> playerList = new ArrayList<>(List.of(new class_640(new GameProfile(UUID.randomUUID(), player.name))));
        for (String raw : world) {
            String[] w = raw.replaceFirst("#.*", "").trim().split("\\s+");
            switch (w[0]) {
                case "" -> {}
                case "block" -> level.setBlock(pos(w, 2), state(w[1]));
                case "fill" -> { for (class_2338 p : class_2338.method_10097(pos(w, 2), pos(w, 5))) level.setBlock(p, state(w[1])); }
                case "player" -> {
                    player.setPos(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    if (w.length > 5) {
                        player.yaw = player.prevYaw = Float.parseFloat(w[4]);
                        player.pitch = Float.parseFloat(w[5]);
                    }
                }
                case "other" -> {
                    class_742 other = new class_742() {};
                    other.name = w[1];
                    other.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                    level.entities.add(other);
                    playerList.add(new class_640(new GameProfile(UUID.randomUUID(), w[1])));
                }
                case "entity" -> {
                    class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_12829(w[1]));
                    if (type == null) throw new IllegalArgumentException("Unknown entity type: " + w[1]);
                    class_1297 entity = type.create();
                    entity.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                    level.entities.add(entity);
                }
                case "item" -> {
                    class_2960 id = class_2960.method_12829(w[2]);
                    if (id == null || !class_7923.field_41178.method_10250(id)) throw new IllegalArgumentException("Unknown item: " + w[2]);
                    player.method_31548().method_5447(Integer.parseInt(w[1]), new class_1799(class_7923.field_41178.method_63535(id), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                }
                case "key" -> keys.computeIfAbsent(Integer.parseInt(w[1]), t -> new ArrayList<>()).add(Integer.parseInt(w[2]));
                case "click" -> clicks.computeIfAbsent(Integer.parseInt(w[1]), t -> new ArrayList<>())
                        .add(new class_11909(Double.parseDouble(w[2]), Double.parseDouble(w[3]), new class_11910(0, 0)));
                case "mouse", "scroll" -> mouse.computeIfAbsent(Integer.parseInt(w[1]), t -> new ArrayList<>()).add(w);
                default -> throw new IllegalArgumentException("Unknown world line: " + raw);
            }
        }
        level.entities.add(player);
        mc.field_1687 = level;
        mc.field_1724 = player;
        mc.networkHandler = player.field_3944 = new class_634();
        mc.networkHandler.players.addAll(playerList);
        mc.field_1761 = new class_636();

        for (String name : entrypoints) {
            Class<?> type = Class.forName(name, true, Game.class.getClassLoader());
            ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        Shown shown = new Shown(mc, player, out);
        shown.print(0);

        class_743 input = new class_743(mc.field_1690);
        class_329 hud = new class_329();
        class_4184 camera = mc.field_1773.method_19418();
        class_312 cursor = new class_312(mc);
        class_9975 sky = new class_9975();
        class_332 draw = new class_332();
        class_9779 tickCounter = mc.method_61966();
        class_4587 matrices = new class_4587();
        class_4597 consumers = new class_4597.PerLayer();
        WorldRenderContext context = new WorldRenderContext() {
            @Override public class_4587 matrices() { return matrices; }
            @Override public class_4597 consumers() { return consumers; }
        };
        List<Integer> held = List.of();
        for (int tick = 1; tick <= ticks; tick++) {
            held.forEach(mc.window::release);
            held = keys.getOrDefault(tick, List.of());
            held.forEach(mc.window::press);
            for (int key : held) if (mc.field_1755 != null) mc.field_1755.method_25404(new class_11908(key, 0, 0));
            for (class_11909 click : clicks.getOrDefault(tick, List.of())) if (mc.field_1755 != null) mc.field_1755.method_25402(click, false);
            for (String[] w : mouse.getOrDefault(tick, List.of())) {
                if (w[0].equals("mouse")) cursor.move(Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                else cursor.method_1598(mc.window.method_4490(), 0, Double.parseDouble(w[2]));
            }

            level.time++;
            for (class_1297 entity : level.entities) entity.field_6012++;
            player.attackCooldown = Math.min(1f, player.attackCooldown + 0.2f);  // the attack charges back in 5 ticks
            mc.field_1773.updateCrosshairTarget(1f);  // what the cursor points at
            mc.method_1574();
            input.method_3129();
            player.method_6007();
            player.method_3136();

            cursor.method_1606(0.05);  // the cursor turns the player (a tick is 0.05 s)
            camera.method_19321(level, player, false, false, 1f);
            mc.field_1769.renderPlayers(camera, 1f);
            WorldRenderEvents.END_EXTRACTION.invoker().endExtraction(() -> mc.field_1773);
            WorldRenderEvents.BEFORE_DEBUG_RENDER.invoker().beforeDebugRender(context);
            sky.method_62307(matrices, 1f, 0f, 0f, new class_12131(), 1f, 1f);
            mc.field_1773.renderHand(1f);
            hud.method_1753(draw, tickCounter);
            shown.print(tick);
        }
    }

    private static class_2338 pos(String[] w, int from) {
        return new class_2338(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    /** A block's default state, or with number properties set as the game's commands write them: "water[level=1]". */
    private static class_2680 state(String text) {
        String[] w = text.split("[\\[=,\\]]");
        class_2960 key = class_2960.method_12829(w[0]);
        if (key == null || !class_7923.field_41175.method_10250(key)) throw new IllegalArgumentException("Unknown block: " + text);
        class_2680 state = class_7923.field_41175.method_63535(key).method_9564();
        for (int i = 1; i + 1 < w.length; i += 2) {
            String name = w[i];
            var property = state.method_26204().properties.stream().filter(p -> p.name.equals(name)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown property: " + text));
            state = state.with((class_2758) property, Integer.valueOf(w[i + 1]));
        }
        return state;
    }

    /** What the user sees that is new since the last print. */
    private static final class Shown {
        private final class_310 mc;
        private final class_746 player;
        private final PrintStream out;
        private int chat, toasts;
        private class_437 screen;

        Shown(class_310 mc, class_746 player, PrintStream out) {
            this.mc = mc;
            this.player = player;
            this.out = out;
        }

        void print(int tick) {
            for (; chat < player.messages.size(); chat++) out.println("[tick " + tick + "] chat: " + player.messages.get(chat).getString());
            for (; toasts < mc.method_1566().toasts.size(); toasts++) {  // a toast shows the strings it draws
                class_332 draw = new class_332();
                mc.method_1566().toasts.get(toasts).method_1986(draw, mc.field_1772, 0L);
                out.println("[tick " + tick + "] toast: " + String.join(" | ", draw.texts));
            }
            if (mc.field_1755 != screen) {
                screen = mc.field_1755;
                out.println("[tick " + tick + "] screen: " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
            }
        }
    }
}
