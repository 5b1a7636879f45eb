// Stand-in for Minecraft's ClientPlayNetworkHandler (see README: stubs/): records the commands and
// chat it is asked to send, keeps the player list, and applies the packets the mod reads.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_634 extends class_8673 implements class_2547 {
    public final List<String> commands = new ArrayList<>(), chat = new ArrayList<>();
    public final List<class_640> players = new ArrayList<>();

    public Collection<class_640> method_2880() { return players; }  // getPlayerList
    /**
     * Commands and chat are only recorded and never sent, while Minecraft's handler sends them to
     * the server as packets.
     */
    public void method_45730(String command) { commands.add(command); }  // sendChatCommand (no leading '/')
    public void method_45729(String message) { chat.add(message); }  // sendChatMessage
    public class_2535 method_48296() { return connection; }  // getConnection

    /** onEntityVelocityUpdate: sets the velocity of the entity the packet names. */
    public void method_11132(class_2743 packet) {
        if (packet.entity != null) packet.entity.method_5750(packet.velocity);
    }

    /** onBlockUpdate / onChunkDeltaUpdate: the world takes each new state. */
    public void onBlockUpdate(class_2626 packet) { world().method_41928(packet.method_11309(), packet.method_11308(), 19); }
    public void onChunkDeltaUpdate(class_2637 packet) { packet.method_30621((pos, state) -> world().method_41928(pos, state, 19)); }

    /** onChunkData: the chunk manager loads the chunk with the packet's blocks. */
    public void onChunkData(class_2672 packet) {
        world().method_2935().method_16020(packet.method_11523(), packet.method_11524(), packet.data, java.util.Map.of(), visitor -> {});
    }

    private static class_638 world() { return class_310.method_1551().field_1687; }

    /** onExplosion: adds the packet's player knockback to the local player's velocity. */
    public void method_11124(class_2664 packet) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) packet.comp_2884().ifPresent(v -> player.method_5750(player.method_18798().method_1019(v)));
    }
}
