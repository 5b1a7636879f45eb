/*
 * Finds cover art for the track playing now, given its title and artist, and returns it as raw
 * image bytes. fetch starts two virtual threads at once. One reads Spotify's saved player state
 * from disk, matches the title and downloads the cover by image id. The other asks PowerShell for
 * the Windows media session thumbnail. It polls both for up to six seconds and returns the first
 * non-empty result; if neither gives bytes, it searches iTunes for an artwork URL, and every path
 * reports failure as an empty array.
 */
package dev.dex.client.ported.zyron.modules;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
final class SpotifyArtFetcher {
    /**
     * Exclusive upper size limit of 4 MiB for an accepted image; isImageBytes also requires at
     * least 200 bytes.
     */
    private static final int maxImageBytes = 4194304;
    /**
     * Shared by the iTunes search and every download. Connecting times out after 4 seconds and
     * each request after 6, and redirects are followed except from HTTPS to HTTP.
     */
    private static final HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(4L)).followRedirects(HttpClient.Redirect.NORMAL).build();
    /**
     * Takes the value of the first artworkUrl100 key straight from the JSON text, without a JSON
     * parser.
     */
    private static final Pattern artworkUrlPattern = Pattern.compile("\"artworkUrl100\"\\s*:\\s*\"([^\"]+)\"");
    /**
     * Where the thumbnail written by the PowerShell script is expected; fetchZyronArt reads it
     * only after the printed title matches.
     */
    private static final Path tempArtworkPath = Path.of(System.getProperty("java.io.tmpdir"), "zyron_zyron_spotify_art.png");

    private SpotifyArtFetcher() {
    }

    /**
     * Blocks the caller for up to six seconds of polling, and then possibly for the iTunes search
     * and a download, each with its own 6-second request timeout.
     */
    static byte[] fetch(String title, String artist) {
        CompletableFuture<byte[]> localArt = new CompletableFuture<>();
        CompletableFuture<byte[]> zyronArt = new CompletableFuture<>();
        // Both helpers catch their exceptions and return an empty array, so each future is
        // completed normally with whatever its worker found.
        Thread.ofVirtual().name("Zyron-Spotify-Local-Art").start(() -> localArt.complete(SpotifyArtFetcher.fetchLocalArt(title)));
        Thread.ofVirtual().name("Zyron-Spotify-Zyron-Art").start(() -> zyronArt.complete(SpotifyArtFetcher.fetchZyronArt(title)));
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(6L);
        while (System.nanoTime() < deadline) {
            // Local art is checked before media-session art on each pass, so if both are ready
            // within the same 20 ms window the Spotify cover wins.
            byte[] local = SpotifyArtFetcher.pollResult(localArt);
            if (local.length > 0) {
                return local;
            }
            byte[] zyron = SpotifyArtFetcher.pollResult(zyronArt);
            if (zyron.length > 0) {
                return zyron;
            }
            // Both workers have finished with empty results, so the loop skips the rest of the
            // wait and goes straight to the search fallback.
            if (localArt.isDone() && zyronArt.isDone()) break;
            try {
                Thread.sleep(20L);
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag and returns without the fallback, so an interrupted
                // caller is not held up by more network calls.
                Thread.currentThread().interrupt();
                return new byte[0];
            }
        }
        // Reached after the deadline or when both workers came back empty; the workers are not
        // cancelled and may still be running.
        String searchedUrl = SpotifyArtFetcher.fetchViaItunesSearch(title, artist);
        return searchedUrl.isBlank() ? new byte[0] : SpotifyArtFetcher.downloadImage(searchedUrl);
    }

    /**
     * Never blocks: an unfinished future, a null result and an exceptional completion all read as
     * an empty array.
     */
    private static byte[] pollResult(CompletableFuture<byte[]> future) {
        if (!future.isDone()) {
            return new byte[0];
        }
        try {
            byte[] result = future.getNow(new byte[0]);
            return result == null ? new byte[0] : result;
        } catch (Exception ignored) {
            return new byte[0];
        }
    }

    // Reads the current media session's thumbnail through PowerShell and the WinRT media APIs.
    private static byte[] fetchZyronArt(String title) {
        try {
            // The body copies the thumbnail to a .tmp file and then moves it over the output path,
            // so a reader never sees a half-written file. It then prints a marker line holding the
            // Base64 of the session title.
            String output = SpotifyArtFetcher.readMediaSession("        $asStreamForRead = [System.IO.WindowsRuntimeStreamExtensions].GetMethods() |\n            Where-Object {\n                $_.Name -eq 'AsStreamForRead' -and\n                $_.GetParameters().Count -eq 1\n            } |\n            Select-Object -First 1\n        if ($p.Title -and $p.Thumbnail -and $asStreamForRead) {\n            $stream = Aw (\n                $p.Thumbnail.OpenReadAsync()\n            ) ([Windows.Storage.Streams.IRandomAccessStreamWithContentType])\n            $netStream = $asStreamForRead.Invoke($null, @($stream))\n            $outPath = Join-Path $env:TEMP 'zyron_zyron_spotify_art.png'\n            $tmpPath = $outPath + '.tmp'\n            $fs = [System.IO.File]::Create($tmpPath)\n            $netStream.CopyTo($fs)\n            $fs.Close()\n            $netStream.Close()\n            Move-Item -LiteralPath $tmpPath -Destination $outPath -Force\n            Write-Output ('Zyron_ART' + \"`t\" + (B64 $p.Title))\n        }\n");
            // Only the first marker line counts. A missing line or bad Base64 gives an empty
            // title, which matches only a track title that is empty after normalizing.
            String artTitle = output.lines().filter(line -> line.startsWith("Zyron_ART\t")).map(line -> line.substring("Zyron_ART\t".length()).trim()).map(SpotifyArtFetcher::base64Decode).findFirst().orElse("");
            // The title check ties the file on disk to the current track, because the file is not
            // deleted after reading and can still hold an earlier track's thumbnail.
            if (!SpotifyArtFetcher.normalizeTitle(artTitle).equals(SpotifyArtFetcher.normalizeTitle(title))) {
                return new byte[0];
            }
            if (Files.isRegularFile(tempArtworkPath)) {
                byte[] bytes = Files.readAllBytes(tempArtworkPath);
                return SpotifyArtFetcher.isImageBytes(bytes) ? bytes : new byte[0];
            }
        } catch (Exception exception) {
            return new byte[0];
        }
        return new byte[0];
    }

    /**
     * Runs body through PowerShell on the current media session, with the session in $s and its
     * media properties in $p (B64 encodes a text as Base64 of UTF-8), and returns what it printed:
     * nothing when there is no session, and "" when PowerShell is missing or fails. It blocks
     * while PowerShell runs, so it is called off the client thread.
     */
    static String readMediaSession(String body) {
        Process process = null;
        try {
            // The prologue forces UTF-8 output and loads the WinRT bridge assembly. It defines Aw
            // to wait for a WinRT IAsyncOperation through AsTask, then opens the try and the if on
            // $s that body runs inside. The body must be valid inside that block, because the
            // suffix closes both.
            String script = "[Console]::OutputEncoding = [Text.UTF8Encoding]::new($false)\n[void][System.Reflection.Assembly]::LoadFile('C:\\Windows\\Microsoft.NET\\Framework64\\v4.0.30319\\System.Runtime.WindowsRuntime.dll')\n$null = [Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager,Windows.Media.Control,ContentType=WindowsRuntime]\n$g = ([System.WindowsRuntimeSystemExtensions].GetMethods() |\n    Where-Object {\n        $_.Name -eq 'AsTask' -and\n        $_.GetParameters().Count -eq 1 -and\n        $_.GetParameters()[0].ParameterType.Name -like 'IAsyncOperation*'\n    })[0]\nfunction Aw($op,$t) {\n    $m = $g.MakeGenericMethod($t)\n    $task = $m.Invoke($null,@($op))\n    $task.GetAwaiter().GetResult()\n}\nfunction B64($v) {\n    [Convert]::ToBase64String([Text.Encoding]::UTF8.GetBytes([string]$v))\n}\ntry {\n    $mgr = Aw (\n        [Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager]::RequestAsync()\n    ) ([Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager])\n    $s = $mgr.GetCurrentSession()\n    if ($s) {\n        $p = Aw (\n            $s.TryGetMediaPropertiesAsync()\n        ) ([Windows.Media.Control.GlobalSystemMediaTransportControlsSessionMediaProperties])\n" + body + "    }\n} catch {}\n";
            // -EncodedCommand expects Base64 of UTF-16LE text, so the multi-line script needs no
            // quoting on the command line.
            String encoded = Base64.getEncoder().encodeToString(script.getBytes(StandardCharsets.UTF_16LE));
            // Stderr is merged into stdout, so PowerShell error text can appear in the returned
            // output; callers look only for their own marker lines.
            process = new ProcessBuilder("powershell.exe", "-NoProfile", "-NonInteractive", "-ExecutionPolicy", "Bypass", "-EncodedCommand", encoded).redirectErrorStream(true).start();
            // Reads until PowerShell closes its output, so the call blocks here; the six-second
            // wait that follows only limits the time after that.
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor(6L, TimeUnit.SECONDS);
            return output;
        } catch (Exception exception) {
            return "";
        } finally {
            if (process != null) {
                // Kills the process on every exit path, including when it is still running after
                // the wait.
                process.destroyForcibly();
            }
        }
    }

    private static byte[] fetchLocalArt(String title) {
        try {
            Optional<Path> stateFile = SpotifyArtFetcher.findPlayerStateFile();
            if (stateFile.isEmpty()) {
                return new byte[0];
            }
            byte[] data = Files.readAllBytes(stateFile.get());
            String wanted = SpotifyArtFetcher.normalizeTitle(title);
            // Each occurrence is the offset of the tag name. The value after it is normalized, so
            // differences in case and spacing still match.
            for (int occurrence : SpotifyArtFetcher.findTagOccurrences(data, "title")) {
                String candidate = SpotifyArtFetcher.normalizeTitle(SpotifyArtFetcher.readTagValue(data, occurrence, "title"));
                if (!candidate.equals(wanted)) continue;
                // Takes the image field nearest the title within 6000 bytes, preferring the
                // extra-large URL, on the premise that one track's fields sit close together.
                String imageId = SpotifyArtFetcher.findTagNearOffset(data, occurrence, "image_xlarge_url");
                if (imageId.isBlank()) {
                    imageId = SpotifyArtFetcher.findTagNearOffset(data, occurrence, "image_url");
                }
                if (imageId.startsWith("spotify:image:")) {
                    imageId = imageId.substring("spotify:image:".length());
                }
                // Only a hex id of 20 to 64 characters goes into the URL; anything else moves on
                // to the next title match.
                if (!imageId.matches("[0-9a-fA-F]{20,64}")) continue;
                byte[] image = SpotifyArtFetcher.downloadImage("https://i.scdn.co/image/" + imageId);
                if (image.length <= 0) continue;
                return image;
            }
        } catch (Exception ignored) {
        }
        return new byte[0];
    }

    private static String fetchViaItunesSearch(String title, String artist) {
        try {
            // Bracketed parts are dropped before searching. For example, "Song (Live)
            // [Remastered]" becomes "Song     ", which collapses and trims to "Song".
            String cleanTitle = title.replaceAll("\\(.*?\\)|\\[.*?\\]", " ").replaceAll("\\s+", " ").trim();
            // With a blank artist, the search term is just the cleaned title.
            String term = (artist + " " + cleanTitle).trim();
            if (term.isBlank()) {
                return "";
            }
            String url = "https://itunes.apple.com/search?media=music&entity=song&limit=1&term=" + URLEncoder.encode(term, StandardCharsets.UTF_8);
            HttpRequest request = HttpRequest.newBuilder().uri(URI.create(url)).timeout(Duration.ofSeconds(6L)).header("User-Agent", "Zyron-Spotify-HUD").GET().build();
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
            // Any status outside 200 to 399 counts as no result.
            if (response.statusCode() < 200 || response.statusCode() >= 400) {
                return "";
            }
            Matcher matcher = artworkUrlPattern.matcher(response.body());
            if (!matcher.find()) {
                return "";
            }
            // Unescapes JSON slashes and asks for the larger image by rewriting the size segment,
            // so .../100x100bb.jpg becomes .../600x600bb.jpg.
            return matcher.group(1).replace("\\/", "/").replace("100x100bb", "600x600bb");
        } catch (Exception exception) {
            return "";
        }
    }

    private static byte[] downloadImage(String url) {
        try {
            HttpRequest request = HttpRequest.newBuilder().uri(URI.create(url)).timeout(Duration.ofSeconds(6L)).header("User-Agent", "Zyron-Spotify-HUD").GET().build();
            HttpResponse<byte[]> response = httpClient.send(request, HttpResponse.BodyHandlers.ofByteArray());
            // Only the status and the size are checked; the body is not checked to be in an image
            // format.
            if (response.statusCode() >= 200 && response.statusCode() < 400 && SpotifyArtFetcher.isImageBytes(response.body())) {
                return response.body();
            }
        } catch (Exception ignored) {
        }
        return new byte[0];
    }

    private static boolean isImageBytes(byte[] data) {
        // Size-only check: 200 up to 4194303 bytes pass, and null fails.
        return data != null && data.length >= 200 && data.length < maxImageBytes;
    }

    /**
     * Looks under the Packages install location first, then under LOCALAPPDATA\Spotify. In each,
     * it takes the most recently modified context_player_state_restore across all user folders.
     */
    private static Optional<Path> findPlayerStateFile() {
        String localAppData = System.getenv("LOCALAPPDATA");
        if (localAppData == null || localAppData.isBlank()) {
            return Optional.empty();
        }
        Path packageRoot = Path.of(localAppData, "Packages", "SpotifyAB.SpotifyMusic_zpdnekdrzrea0", "LocalState", "Spotify", "Users");
        Path classicRoot = Path.of(localAppData, "Spotify", "Users");
        for (Path root : new Path[]{packageRoot, classicRoot}) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> users = Files.list(root)) {
                Optional<Path> newest = users.map(user -> user.resolve("context_player_state_restore")).filter(stateFile -> Files.isRegularFile(stateFile)).max(Comparator.comparingLong(SpotifyArtFetcher::fileModifiedTime));
                // The first root that has any state file wins, even if the other root holds a
                // newer one.
                if (newest.isPresent()) {
                    return newest;
                }
            } catch (IOException ignored) {
            }
        }
        return Optional.empty();
    }

    private static long fileModifiedTime(Path path) {
        try {
            return Files.getLastModifiedTime(path).toMillis();
        } catch (IOException ignored) {
            // An unreadable timestamp ranks the file as the oldest.
            return 0L;
        }
    }

    // Finds protobuf key strings: tag 0x0A, a length byte, the tag name, then tag 0x12 for the value.
    private static List<Integer> findTagOccurrences(byte[] data, String tag) {
        ArrayList<Integer> occurrences = new ArrayList<>();
        byte[] tagBytes = tag.getBytes(StandardCharsets.US_ASCII);
        // i is where the name starts, so the two bytes before it and one byte after it must exist.
        // For "title", the match is 0x0A 0x05 t i t l e 0x12.
        for (int i = 2; i <= data.length - tagBytes.length - 1; ++i) {
            // The length is compared as a single byte, so only names shorter than 128 bytes can
            // match.
            if ((data[i - 2] & 0xFF) != 10 || (data[i - 1] & 0xFF) != tagBytes.length) continue;
            boolean matches = true;
            for (int j = 0; j < tagBytes.length; ++j) {
                if (data[i + j] == tagBytes[j]) continue;
                matches = false;
                break;
            }
            if (!matches || (data[i + tagBytes.length] & 0xFF) != 18) continue;
            occurrences.add(i);
        }
        return occurrences;
    }

    private static String findTagNearOffset(byte[] data, int offset, String tag) {
        int bestOccurrence = -1;
        // An occurrence must be strictly closer than 6000 bytes. On a tie, the earlier occurrence
        // in the file is kept.
        int bestDistance = 6000;
        for (int occurrence : SpotifyArtFetcher.findTagOccurrences(data, tag)) {
            int distance = Math.abs(occurrence - offset);
            if (distance >= bestDistance) continue;
            bestDistance = distance;
            bestOccurrence = occurrence;
        }
        return bestOccurrence < 0 ? "" : SpotifyArtFetcher.readTagValue(data, bestOccurrence, tag);
    }

    // The value follows the tag name as a length-delimited field with a varint length.
    private static String readTagValue(byte[] data, int occurrence, String tag) {
        // index lands on the byte after the name, which must be 0x12 again.
        int index = occurrence + tag.length();
        if (index >= data.length || (data[index++] & 0xFF) != 18) {
            return "";
        }
        int length = 0;
        // Decodes at most five varint bytes, low seven bits first. For example, 0x96 0x01 gives 22
        // + (1 << 7) = 150.
        for (int shift = 0; index < data.length && shift <= 28; shift += 7) {
            int current = data[index++] & 0xFF;
            length |= (current & 0x7F) << shift;
            if ((current & 0x80) == 0) break;
        }
        // The fifth byte can set the sign bit, so a negative length is rejected along with any
        // length that runs past the array.
        if (length < 0 || index + length > data.length) {
            return "";
        }
        return new String(data, index, length, StandardCharsets.UTF_8);
    }

    private static String normalizeTitle(String value) {
        // Trims, collapses inner whitespace to one space and lowercases, so "  Song   Name " and
        // "song name" compare equal; null becomes empty.
        return value == null ? "" : value.strip().replaceAll("\\s+", " ").toLowerCase();
    }

    /**
     * Decodes the UTF-8 text that the PowerShell B64 function prints; invalid Base64 gives an
     * empty string.
     */
    static String base64Decode(String value) {
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException exception) {
            return "";
        }
    }
}
