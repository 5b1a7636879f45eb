// Stand-in for Minecraft's ClientWorld (see README: stubs/): its chunk manager and entities. The
// host builds it from the example world; setBlock writes like a received block update.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final class_631 chunks = new class_631(this);
    public final List<class_1297> entities = new ArrayList<>();

    { registryManager = class_5455.BUILTIN; }

    @Override protected class_2818 chunk(int x, int z) { return chunks.method_12126(x, z, false); }
    @Override protected Iterable<class_1297> entities() { return entities; }

    public Iterable<class_1297> method_18112() { return entities; }  // getEntities
    public List<class_742> method_18456() {  // getPlayers
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_742 p) players.add(p);
        return players;
    }
    public class_631 method_2935() { return chunks; }  // getChunkManager
    public void method_74254(class_2338 pos, class_2350 side) {}  // break-progress particles: nothing is drawn

    /** handleBlockUpdate: applies a block change the server sent. */
    public void method_41928(class_2338 pos, class_2680 state, int flags) { setBlock(pos, state); }

    /** Writes the state, loading the chunk when it is not loaded. */
    public void setBlock(class_2338 pos, class_2680 state) {
        // The flags are ignored and an unloaded chunk is made, while Minecraft's ClientWorld drops
        // changes to unloaded chunks.
        chunks.load(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12010(pos, state);
    }
}
