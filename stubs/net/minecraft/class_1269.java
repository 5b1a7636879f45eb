// Stand-in for Minecraft's ActionResult (see README: stubs/): the outcome of an interaction.
package net.minecraft;

/**
 * Only PASS exists here; the game's ActionResult also has SUCCESS, CONSUME and FAIL.
 */
public interface class_1269 {
    class_1269 field_5811 = new class_1269() { @Override public String toString() { return "PASS"; } };  // PASS
}
