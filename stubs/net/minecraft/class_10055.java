// Stand-in for Minecraft's PlayerEntityRenderState (see README: stubs/): a player's render state.
package net.minecraft;

public class class_10055 extends class_10017 {
    public class_2561 field_53525;  // playerName
}
