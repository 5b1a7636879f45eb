// Stand-in for Minecraft's EntityRenderState (see README: stubs/): what an entity's renderer shows.
package net.minecraft;

/**
 * Only these two fields exist here; the game's render state holds many more.
 */
public class class_10017 {
    public class_2561 field_53337;  // displayName
    public class_243 field_53338;  // nameLabelPos
}
