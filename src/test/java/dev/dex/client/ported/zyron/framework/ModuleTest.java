/*
 * Checks the Module base class against the shared Zyron.EVENT_BUS. A module's @SubscribeEvent
 * methods, private ones included, receive matching events only while the module is active, and
 * post returns the event it was given. onActivate can message the player through info. A handler
 * that throws does not stop delivery to other modules. Each test starts with a fresh class_746
 * whose messages list records chat.
 */
package dev.dex.client.ported.zyron.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.dex.client.ported.zyron.event.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModuleTest {
    private final class_310 mc = class_310.method_1551();

    /**
     * Records each tick and packet event it receives in seen, in delivery order, and announces its
     * activation through info.
     */
    static class Probe extends Module {
        final List<Object> seen = new ArrayList<>();

        Probe(String name) {
            super(new Category("Test", null), name, "Records the events it receives.");
        }

        @Override
        public void onActivate() {
            // info fills the format like String.format and adds the "[Dex Client] " prefix, giving
            // "[Dex Client] Armed for tests.".
            info("Armed for %s.", "tests");
        }

        @SubscribeEvent
        private void onTick(GameEvent.TickEvent event) {
            seen.add(event);
        }

        @SubscribeEvent
        private void onPacket(PacketEvent event) {
            seen.add(event);
        }
    }

    @BeforeEach
    void joinWorld() {
        mc.field_1724 = new class_746();
    }

    @Test
    void activeModuleReceivesMatchingEventsUntilDeactivated() {
        Probe probe = new Probe("probe");
        GameEvent.TickEvent tick = new GameEvent.TickEvent();
        Zyron.EVENT_BUS.post(tick);
        // Before activation the probe is not subscribed, so the first post reaches no handler.
        assertEquals(List.of(), probe.seen);

        probe.setActive(true);
        assertSame(tick, Zyron.EVENT_BUS.post(tick));
        // A PacketSendEvent reaches the handler declared for PacketEvent, so subtypes match.
        // JoinWorldEvent has no handler and is ignored, which leaves seen holding the tick and the
        // packet.
        PacketEvent.PacketSendEvent packet = new PacketEvent.PacketSendEvent(null);
        Zyron.EVENT_BUS.post(packet);
        Zyron.EVENT_BUS.post(new JoinWorldEvent());
        assertEquals(List.of(tick, packet), probe.seen);
        assertEquals(List.of("[Dex Client] Armed for tests."), mc.field_1724.messages.stream().map(class_2561::getString).toList());

        // toggle turns the active probe off, so the next tick is not recorded and seen stays at
        // two.
        probe.toggle();
        Zyron.EVENT_BUS.post(tick);
        assertEquals(2, probe.seen.size());

        // With no player the activation message is dropped instead of failing.
        mc.field_1724 = null;
        probe.setActive(true);
        probe.setActive(false);
    }

    @Test
    void failingHandlerDoesNotStopOtherModules() {
        // The anonymous subclass keeps Probe's onTick next to its throwing handler. A count of one
        // for both probes shows that Probe's own handler still ran despite the failure beside it.
        Probe failing = new Probe("failing") {
            @SubscribeEvent
            private void onTickFail(GameEvent.TickEvent event) {
                throw new IllegalStateException("handler failure");
            }
        };
        Probe healthy = new Probe("healthy");
        failing.setActive(true);
        healthy.setActive(true);
        try {
            Zyron.EVENT_BUS.post(new GameEvent.TickEvent());
            assertEquals(1, healthy.seen.size());
            assertEquals(1, failing.seen.size());
        } finally {
            // Deactivating in finally takes both modules off the shared bus even if an assertion
            // fails, so later tests do not feed them.
            failing.setActive(false);
            healthy.setActive(false);
        }
    }
}
