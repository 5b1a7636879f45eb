// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (see README: stubs/): the entity and its new velocity.
package net.minecraft;

public class class_2743 implements class_2596<class_2547> {
    public final class_1297 entity;
    public final class_243 velocity;

    /**
     * Holds the entity itself; the game's packet keeps only its id.
     */
    public class_2743(class_1297 entity, class_243 velocity) { this.entity = entity; this.velocity = velocity; }
}
