/*
 * Immutable snapshot of one playback state: title, artist and album, whether it is playing, its
 * position and duration in milliseconds, when it was fetched, and the cover bytes. key()
 * identifies the track and leaves out progress, and estimatedPosition() extrapolates progress from
 * the fetch time.
 */
package dev.dex.client.ported.zyron.modules;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public final class HelperSpotifyTrack {
    private final String title;
    private final boolean playing;
    private final String artist;
    private final String album;
    private final long positionMs;
    private final long durationMs;
    /**
     * fetchedAt is compared with System.currentTimeMillis, so it is a wall-clock time in
     * milliseconds.
     */
    private final long fetchedAt;
    private final byte[] art;
    /**
     * Placeholder with a blank title, so hasTrack() is false and key() is empty.
     */
    public static final HelperSpotifyTrack EMPTY = new HelperSpotifyTrack("", "", "", false, 0L, 0L, 0L, new byte[0]);

    public HelperSpotifyTrack(String title, String artist, String album, boolean playing, long positionMs, long durationMs, long fetchedAt, byte[] art) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.playing = playing;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.fetchedAt = fetchedAt;
        this.art = art;
    }

    /**
     * Uses only title, artist and album, so the key stays the same while position, play state or
     * art change.
     */
    public String key() {
        return this.title + this.artist + this.album;
    }

    /**
     * When paused, returns the stored position. When playing, adds the wall-clock time since
     * fetchedAt: a position of 30000 fetched 2500 ms ago gives 32500. Negative elapsed time counts
     * as 0, and the result is not capped at durationMs.
     */
    public long estimatedPosition() {
        if (!this.playing) {
            return this.positionMs;
        }
        return this.positionMs + Math.max(0L, System.currentTimeMillis() - this.fetchedAt);
    }

    /**
     * A null or whitespace-only title means there is no track.
     */
    public boolean hasTrack() {
        return this.title != null && !this.title.isBlank();
    }

    public String artist() {
        return this.artist;
    }

    public String album() {
        return this.album;
    }

    public long positionMs() {
        return this.positionMs;
    }

    public long durationMs() {
        return this.durationMs;
    }

    public long fetchedAt() {
        return this.fetchedAt;
    }

    public byte[] art() {
        return this.art;
    }

    public String title() {
        return this.title;
    }

    public boolean playing() {
        return this.playing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HelperSpotifyTrack) {
            HelperSpotifyTrack other = (HelperSpotifyTrack)o;
            // Compares every component, in the same order that hashCode hashes them.
            return Objects.equals(this.title, other.title) && Objects.equals(this.artist, other.artist) && Objects.equals(this.album, other.album) && Objects.equals(this.playing, other.playing) && Objects.equals(this.positionMs, other.positionMs) && Objects.equals(this.durationMs, other.durationMs) && Objects.equals(this.fetchedAt, other.fetchedAt) && Objects.equals(this.art, other.art);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.artist, this.album, this.playing, this.positionMs, this.durationMs, this.fetchedAt, this.art);
    }

    @Override
    public String toString() {
        return "HelperSpotifyTrack[title=" + this.title + ", artist=" + this.artist + ", album=" + this.album + ", playing=" + this.playing + ", positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ", fetchedAt=" + this.fetchedAt + ", art=" + this.art + "]";
    }
}
