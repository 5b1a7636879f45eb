// Stand-in for Minecraft's ClientConnection (see README: stubs/): records what is sent and the
// disconnect reason; received packets are handed to a listener through handlePacket.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2535 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    public class_2561 disconnectReason;

    public void method_10747(class_2561 reason) { disconnectReason = reason; }  // disconnect
    public boolean isOpen() { return disconnectReason == null; }

    /** handlePacket: applies a received packet to its listener. */
    public static void method_10759(class_2596<?> packet, class_2547 listener) {
        // Only these five packet types reach a handler here; Minecraft applies any packet to its
        // listener.
        if (listener instanceof class_634 handler) {
            if (packet instanceof class_2743 p) handler.method_11132(p);
            else if (packet instanceof class_2664 p) handler.method_11124(p);
            else if (packet instanceof class_2626 p) handler.onBlockUpdate(p);
            else if (packet instanceof class_2637 p) handler.onChunkDeltaUpdate(p);
            else if (packet instanceof class_2672 p) handler.onChunkData(p);
        }
    }

    public void method_10743(class_2596<?> packet) { method_52906(packet, null, true); }  // send
    /**
     * The callback and flush are ignored here.
     */
    public void method_52906(class_2596<?> packet, io.netty.channel.ChannelFutureListener callback, boolean flush) {  // send(packet, callback, flush)
        if (isOpen()) sent.add(packet);
    }
}
