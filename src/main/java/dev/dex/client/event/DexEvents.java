package dev.dex.client.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2596;
import net.minecraft.class_332;

/** The Dex client's events: listeners run in registration order when an event's invoker is called. */
public final class DexEvents {
    public static final Event<Tick> TICK = EventFactory.createArrayBacked(Tick.class,
            listeners -> () -> { for (Tick l : listeners) l.tick(); });
    public static final Event<Render> RENDER = EventFactory.createArrayBacked(Render.class,
            listeners -> context -> { for (Render l : listeners) l.render(context); });
    public static final Event<Packets> PACKET = EventFactory.createArrayBacked(Packets.class,
            listeners -> event -> { for (Packets l : listeners) l.accept(event); });
    public static final Event<World> WORLD = EventFactory.createArrayBacked(World.class,
            listeners -> joined -> { for (World l : listeners) l.changed(joined); });
    public static final Event<Notification> NOTIFICATION = EventFactory.createArrayBacked(Notification.class,
            listeners -> message -> { for (Notification l : listeners) l.accept(message); });

    /** Each client tick. */
    @FunctionalInterface public interface Tick { void tick(); }
    /** Each HUD frame. */
    @FunctionalInterface public interface Render { void render(class_332 context); }
    /** A packet sent or received on the current connection, on the client thread. */
    @FunctionalInterface public interface Packets { void accept(PacketEvent event); }
    /** true on joining a world, false on leaving it. */
    @FunctionalInterface public interface World { void changed(boolean joined); }
    /** A message a module shows the user. */
    @FunctionalInterface public interface Notification { void accept(String message); }

    public record PacketEvent(class_2596<?> packet, boolean incoming) {}

    private DexEvents() {}
}
