package dev.dex.client.ported.zyron.framework;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2596;

/**
 * Subscribers of PacketEvent receive both directions. Received packets are posted on the network
 * thread.
 */
@Environment(EnvType.CLIENT)
public abstract class PacketEvent {
    public final class_2596<?> packet;

    private PacketEvent(class_2596<?> packet) {
        this.packet = packet;
    }

    @Environment(EnvType.CLIENT)
    public static final class PacketSendEvent extends PacketEvent {
        public PacketSendEvent(class_2596<?> packet) {
            super(packet);
        }
    }

    @Environment(EnvType.CLIENT)
    public static final class PacketReceiveEvent extends PacketEvent {
        public PacketReceiveEvent(class_2596<?> packet) {
            super(packet);
        }
    }
}
