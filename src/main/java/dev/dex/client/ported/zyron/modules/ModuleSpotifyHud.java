package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Render2dEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Draws a card in the bottom right corner with the held track's cover, title, artist and
 * progress, or "No track". The textures are built on the render thread; the track is read from
 * the system's media session every second, and cover art missing from the track is fetched once
 * per track, each on a virtual thread and joined on the client thread.
 */
@Environment(EnvType.CLIENT)
public class ModuleSpotifyHud extends dev.dex.client.ported.zyron.framework.Module {
    static final int WIDTH = 150;
    static final int HEIGHT = 44;
    static final int MARGIN = 6;
    static final int COVER_SIZE = 36;
    static final int DIM_TEXT = 0xFFB3B3B3;
    static final long READ_INTERVAL = 1000L;

    private final HelperSpotifyHudTextures textures = new HelperSpotifyHudTextures();
    private volatile HelperSpotifyTrack track = HelperSpotifyTrack.EMPTY;
    private String artRequested = "";
    private long nextRead;

    public ModuleSpotifyHud() {
        super(Categories.MAIN, "spotify-hud", "Shows the Spotify track playing, with its cover and progress.");
    }

    /**
     * Takes each track SpotifyTrackReader reads; those come without art, so the art already held
     * for the same track is kept.
     */
    void setTrack(HelperSpotifyTrack track) {
        HelperSpotifyTrack held = this.track;
        if (track.art().length == 0 && track.key().equals(held.key())) {
            track = new HelperSpotifyTrack(track.title(), track.artist(), track.album(), track.playing(), track.positionMs(), track.durationMs(), track.fetchedAt(), held.art());
        }
        this.track = track;
    }

    @SubscribeEvent
    private void onRender2d(Render2dEvent event) {
        if (mc.field_1724 == null) return;
        readTrack();
        class_332 context = event.context;
        HelperSpotifyTrack current = track;
        int accent = ModuleTheme.accent();
        int x = context.method_51421() - WIDTH - MARGIN - 2;
        int y = context.method_51443() - HEIGHT - MARGIN - 2;

        textures.ensureCard(mc, WIDTH, HEIGHT, 8, MARGIN, 230, accent & 0xFFFFFF);
        textures.ensureIcons(mc, accent, 0xFFFFFFFF);
        textures.ensureFallbackCover(mc, accent);
        draw(context, HelperSpotifyHudTextures.CARD, x - MARGIN, y - MARGIN, WIDTH + 2 * MARGIN, HEIGHT + 2 * MARGIN);
        draw(context, HelperSpotifyHudTextures.BADGE, x + WIDTH - 13, y + 4, 9, 9);
        if (!current.hasTrack()) {
            ModuleHud.text(context, "No track", x + 8, y + HEIGHT / 2 - 4, DIM_TEXT);
            return;
        }

        requestArt(current);
        textures.maybeUpdateCover(mc, current.key(), current.art());
        draw(context, textures.isCoverReady(current.key()) ? HelperSpotifyHudTextures.COVER : HelperSpotifyHudTextures.COVER_FALLBACK, x + 4, y + 4, COVER_SIZE, COVER_SIZE);

        int textX = x + COVER_SIZE + 10;
        int textWidth = WIDTH - COVER_SIZE - 26;
        ModuleHud.text(context, fit(current.title(), textWidth), textX, y + 5, 0xFFFFFFFF);
        ModuleHud.text(context, fit(current.artist(), textWidth), textX, y + 15, DIM_TEXT);

        // The estimate keeps running past the end while a track is held, so it is capped here.
        long duration = Math.max(0L, current.durationMs());
        long position = Math.clamp(current.estimatedPosition(), 0L, duration);
        int barWidth = WIDTH - COVER_SIZE - 18;
        int filled = duration == 0L ? 0 : (int) (barWidth * position / duration);
        context.method_25294(textX, y + 28, textX + barWidth, y + 30, 0x40FFFFFF);
        context.method_25294(textX, y + 28, textX + filled, y + 30, accent);
        draw(context, HelperSpotifyHudTextures.KNOB, textX + filled - 3, y + 26, 6, 6);
        ModuleHud.text(context, time(position) + " / " + time(duration), textX, y + 33, DIM_TEXT);
        if (current.playing()) {
            draw(context, HelperSpotifyHudTextures.CHECK, x + WIDTH - 12, y + 33, 7, 7);
        }
    }

    // One read at a time: the next is due a second after the last one was handed in.
    private void readTrack() {
        if (System.currentTimeMillis() < nextRead) return;
        nextRead = Long.MAX_VALUE;
        Thread.ofVirtual().name("Spotify-HUD-Track").start(() -> {
            HelperSpotifyTrack read = SpotifyTrackReader.read();
            mc.execute(() -> {
                nextRead = System.currentTimeMillis() + READ_INTERVAL;
                setTrack(read);
            });
        });
    }

    private void requestArt(HelperSpotifyTrack current) {
        if (current.art().length > 0 || current.key().equals(artRequested)) return;
        artRequested = current.key();
        Thread.ofVirtual().name("Spotify-HUD-Art").start(() -> {
            byte[] art = SpotifyArtFetcher.fetch(current.title(), current.artist());
            mc.execute(() -> {
                HelperSpotifyTrack held = track;
                if (held.key().equals(current.key())) {
                    track = new HelperSpotifyTrack(held.title(), held.artist(), held.album(), held.playing(), held.positionMs(), held.durationMs(), held.fetchedAt(), art);
                }
            });
        });
    }

    private static void draw(class_332 context, class_2960 texture, int x, int y, int width, int height) {
        context.method_25290(class_10799.field_56883, texture, x, y, 0.0f, 0.0f, width, height, width, height);
    }

    private static String fit(String text, int width) {
        if (ModuleHud.width(text) <= width) return text;
        String cut = text;
        while (!cut.isEmpty() && ModuleHud.width(cut + "...") > width) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut + "...";
    }

    private static String time(long ms) {
        return String.format("%d:%02d", ms / 60000L, ms / 1000L % 60L);
    }
}
