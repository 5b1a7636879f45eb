// Stand-in for Minecraft's ExplosionS2CPacket (see README: stubs/): the knockback it gives the player, if any.
package net.minecraft;

import java.util.Optional;

/**
 * This holds only the knockback here; Minecraft's packet also carries the centre, particle and
 * sound.
 */
public record class_2664(Optional<class_243> comp_2884) implements class_2596<class_2547> {}  // playerKnockback
