/*
 * Posts the player's block coordinates to a user-configured Discord webhook once per press of a
 * chosen key while the module is enabled. Each key event polls the bound key and acts only on a
 * transition from not pressed to pressed. The edge state in keyWasDown is resynced when the
 * binding changes or the module is toggled. The URL must pass a host, scheme and path check, and
 * the HTTP POST runs on one shared background thread so the game thread never waits on the
 * network; failures are dropped silently.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.GameEvent;
import dev.dex.client.ported.zyron.framework.KeybindSetting;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.StringSetting;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class ModuleCordSnapper extends dev.dex.client.ported.zyron.framework.Module {
    private static final AtomicInteger threadCounter = new AtomicInteger();
    /**
     * A single daemon thread serves all instances: posts run in submission order, off the game
     * thread, and do not keep the JVM alive at exit. The counter only numbers thread names.
     */
    private static final ExecutorService senderExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "zyron-cord-snapper-" + threadCounter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private final Setting<Integer> activationKey = this.settings.getDefaultGroup().add(new KeybindSetting.Builder()
            .name("activation-key")
            .description("Press this key while Cord Snapper is enabled to send the current coordinates once.")
            .build());

    private final Setting<String> webhook = this.settings.getDefaultGroup().add(new StringSetting.Builder()
            .name("webhook")
            .description("Discord webhook that receives the coordinates after an activation-key press.")
            .defaultValue("")
            .placeholder("https://discord.com/api/webhooks/...")
            .build());

    /**
     * Key state seen at the previous check, used to detect the moment the key goes down.
     */
    private boolean keyWasDown;
    /**
     * Binding seen at the previous check; MIN_VALUE matches no real key, so the first check after
     * a reset only records state.
     */
    private int lastActivationKey = Integer.MIN_VALUE;

    public ModuleCordSnapper(Category category) {
        super(category, "cord-snapper", "Sends your current coordinates to a Discord webhook after an explicit key press.");
    }

    @Override
    public void onActivate() {
        // Records whether the key is already held, so holding it while enabling does not count as
        // a press.
        int key = this.activationKey.get();
        this.lastActivationKey = key;
        this.keyWasDown = isKeyDown(key);
    }

    @Override
    public void onDeactivate() {
        this.keyWasDown = false;
        this.lastActivationKey = Integer.MIN_VALUE;
    }

    @SubscribeEvent
    private void onKeyEvent(GameEvent.KeyEvent event) {
        // Rebinding only syncs the stored state, so the new key's current state is not mistaken
        // for a fresh press.
        int key = this.activationKey.get();
        boolean down = isKeyDown(key);
        if (key != this.lastActivationKey) {
            this.lastActivationKey = key;
            this.keyWasDown = down;
            return;
        }

        boolean pressed = down && !this.keyWasDown;
        this.keyWasDown = down;
        // Sends only while field_1755 is null and a player and world exist. A press that fails
        // these checks is still consumed by the keyWasDown update, so it does not fire later.
        if (pressed && this.mc.field_1755 == null && this.mc.field_1724 != null && this.mc.field_1687 != null) {
            String webhookUrl = this.webhook.get().trim();
            if (isValidWebhook(webhookUrl)) {
                // Coordinates are floored before the int cast so negatives round down: X = -0.5
                // becomes -1, whereas a plain cast gives 0.
                int x = (int) Math.floor(this.mc.field_1724.method_23317());
                int y = (int) Math.floor(this.mc.field_1724.method_23318());
                int z = (int) Math.floor(this.mc.field_1724.method_23321());
                String message = String.format(Locale.ROOT, "Coordinates: `X: %d  Y: %d  Z: %d`", x, y, z);
                // The URL and message are captured before the hand-off, so the worker never reads
                // game state; any exception, including a non-2xx response, is swallowed.
                senderExecutor.execute(() -> {
                    try {
                        sendWebhook(webhookUrl, message);
                    } catch (Exception ignored) {
                    }
                });
            }
        }
    }

    private boolean isKeyDown(int key) {
        // A negative code means no key is bound and reads as not pressed; the window handle from
        // method_22683 must also be present.
        return key >= 0 && this.mc.method_22683() != null && class_3675.method_15987(this.mc.method_22683(), key);
    }

    /**
     * Accepts only https URLs whose host is discord.com, discordapp.com or a subdomain of either,
     * and whose path contains /api/webhooks/. A host such as discord.com.example.org fails. An
     * empty or malformed string yields a null host or an exception and returns false.
     */
    private static boolean isValidWebhook(String url) {
        try {
            URI uri = URI.create(url);
            String host = uri.getHost();
            String path = uri.getPath();
            if (host == null || (!host.equalsIgnoreCase("discord.com")
                    && !host.toLowerCase(Locale.ROOT).endsWith(".discord.com")
                    && !host.equalsIgnoreCase("discordapp.com")
                    && !host.toLowerCase(Locale.ROOT).endsWith(".discordapp.com"))) {
                return false;
            }
            return "https".equalsIgnoreCase(uri.getScheme()) && path != null && path.contains("/api/webhooks/");
        } catch (RuntimeException exception) {
            return false;
        }
    }

    private static void sendWebhook(String url, String content) throws Exception {
        // Posts a JSON body with a single content field, using 8-second connect and read timeouts,
        // and throws on any status outside 200-299.
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setConnectTimeout(8_000);
        connection.setReadTimeout(8_000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("User-Agent", "Zyron-Cord-Snapper");
        connection.setDoOutput(true);

        byte[] body = ("{\"content\":\"" + escapeJson(content) + "\"}").getBytes(StandardCharsets.UTF_8);
        // Declares the exact byte length so the body streams without buffering; the value must
        // match body.length.
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }

        int responseCode = connection.getResponseCode();
        connection.disconnect();
        if (responseCode < 200 || responseCode >= 300) {
            throw new IllegalStateException("Discord returned HTTP " + responseCode);
        }
    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes and line breaks are not
     * doubled; only these four characters are escaped.
     */
    private static String escapeJson(String text) {
        return text.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
