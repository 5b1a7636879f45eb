// Stand-in for Minecraft's PlayerEntityRenderer (see README: stubs/): fills a player's render state;
// nothing is drawn.
package net.minecraft;

public class class_1007 {
    /** updateRenderState: the player's name, and where its name tag goes. */
    public void method_62604(class_11890 player, class_10055 state, float delta) {
        state.field_53525 = player.method_5477();
        // Always set here; the game leaves the name tag empty when the label is hidden.
        state.field_53337 = player.method_5477();
        state.field_53338 = player.method_56072().method_55675(class_9064.field_47745, 0, player.method_61415(delta));
    }
}
