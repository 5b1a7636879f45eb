/*
 * Turns the media session's current track into a HelperSpotifyTrack. read() hands the
 * field-printing script to SpotifyArtFetcher.readMediaSession and passes the text it returns to
 * parse(). parse() collects name and value pairs, decodes the Base64 texts with
 * SpotifyArtFetcher.base64Decode, and turns missing or malformed times into 0. The reader keeps no
 * state, so either method may run from any thread.
 */
package dev.dex.client.ported.zyron.modules;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Reads the track playing in the current media session through SpotifyArtFetcher's PowerShell
 * script. The script prints one field a line, its name, a tab and its value; the texts are Base64
 * of UTF-8 like the art marker's title, and the times are whole milliseconds.
 */
@Environment(EnvType.CLIENT)
final class SpotifyTrackReader {
    /**
     * Each Write-Output emits one tab-separated field that parse() looks up by name. The duration
     * is end time minus start time, and updated is the timeline's last update in Unix
     * milliseconds.
     */
    private static final String trackScript = "        $t = $s.GetTimelineProperties()\n        Write-Output (\"title`t\" + (B64 $p.Title))\n        Write-Output (\"artist`t\" + (B64 $p.Artist))\n        Write-Output (\"album`t\" + (B64 $p.AlbumTitle))\n        Write-Output (\"status`t\" + $s.GetPlaybackInfo().PlaybackStatus)\n        Write-Output (\"position`t\" + [long]$t.Position.TotalMilliseconds)\n        Write-Output (\"duration`t\" + [long]($t.EndTime - $t.StartTime).TotalMilliseconds)\n        Write-Output (\"updated`t\" + $t.LastUpdatedTime.ToUnixTimeMilliseconds())\n";

    private SpotifyTrackReader() {
    }

    // Blocks while PowerShell runs, so it is called off the client thread.
    static HelperSpotifyTrack read() {
        return SpotifyTrackReader.parse(SpotifyArtFetcher.readMediaSession(trackScript));
    }

    /**
     * Lines that are not a field, such as PowerShell's warnings, are skipped, and the first line of
     * a field counts. Without a title the result is EMPTY. The position holds at the session's
     * last update, so that time is the track's fetch time when the session gives one.
     */
    static HelperSpotifyTrack parse(String output) {
        Map<String, String> fields = new HashMap<>();
        // Splits at the first tab only, so a value holding a tab stays whole, and putIfAbsent
        // keeps the earlier of two title lines.
        output.lines().map(line -> line.split("\t", 2)).filter(field -> field.length == 2).forEach(field -> fields.putIfAbsent(field[0].trim(), field[1].trim()));
        String title = SpotifyArtFetcher.base64Decode(fields.getOrDefault("title", ""));
        if (title.isBlank()) {
            return HelperSpotifyTrack.EMPTY;
        }
        // A missing or unparsable updated field gives 0, which the constructor call below replaces
        // with the current time.
        long updated = SpotifyTrackReader.number(fields.get("updated"));
        // Only the exact status text Playing counts as playing, so Paused or any other value gives
        // false; the art bytes start empty.
        return new HelperSpotifyTrack(title, SpotifyArtFetcher.base64Decode(fields.getOrDefault("artist", "")), SpotifyArtFetcher.base64Decode(fields.getOrDefault("album", "")), "Playing".equals(fields.get("status")), SpotifyTrackReader.number(fields.get("position")), SpotifyTrackReader.number(fields.get("duration")), updated > 0L ? updated : System.currentTimeMillis(), new byte[0]);
    }

    /**
     * Null or non-numeric text, such as 12.5, gives 0 instead of throwing.
     */
    private static long number(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException exception) {
            return 0L;
        }
    }
}
