/*
 * Checks ClientActions.command, which hands a command to the client's network handler and reports
 * whether it was sent. Before each test, connect installs a fresh class_634 whose commands list
 * records what actually went out. Input is trimmed and loses its slash. Blank text, a lone slash,
 * text with a line break and anything over 256 characters are refused. Sends are also limited by
 * time.
 */
package dev.dex.client.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientActionsTest {
    private final class_310 mc = class_310.method_1551();
    private class_634 handler;

    @BeforeEach
    void connect() {
        // A new connection starts the throttle afresh.
        handler = new class_634();
        mc.networkHandler = handler;
    }

    @Test
    void commandReachesTheServerOnceWithoutItsSlash() {
        // "  /home base " becomes "home base": the outer spaces are trimmed and the leading slash
        // is removed, while the inner space is kept.
        assertTrue(ClientActions.command("  /home base "));
        assertEquals(List.of("home base"), handler.commands);
    }

    @Test
    void malformedCommandsAreRefused() {
        assertFalse(ClientActions.command("   "));
        assertFalse(ClientActions.command("/"));
        assertFalse(ClientActions.command("say a\nop me"));
        assertFalse(ClientActions.command("say a\rop me"));
        // 257 characters are refused and 256 accepted, so 256 is the longest allowed length. Only
        // that last call sends, which is why the list holds exactly one command.
        assertFalse(ClientActions.command("x".repeat(257)));
        assertTrue(ClientActions.command("x".repeat(256)));
        assertEquals(1, handler.commands.size());
    }

    @Test
    void commandsWithinASecondAndRepeatsWithinThreeAreDropped() throws InterruptedException {
        assertTrue(ClientActions.command("rtp"));
        // "home" follows "rtp" at once, inside the one-second gap, so it is dropped even though it
        // is a different command.
        assertFalse(ClientActions.command("home"));
        Thread.sleep(1100);
        // At about 1.1 s the one-second gap has passed, but "rtp" repeats a command sent less than
        // three seconds ago and is dropped. "home" is new and goes through.
        assertFalse(ClientActions.command("rtp"));
        assertTrue(ClientActions.command("home"));
        assertEquals(List.of("rtp", "home"), handler.commands);
    }

    @Test
    void nothingIsSentWhileOffline() {
        // With no network handler there is nothing to send through, so command returns false.
        mc.networkHandler = null;
        assertFalse(ClientActions.command("home"));
    }
}
