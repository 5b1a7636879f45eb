// Stand-in for Minecraft's DeathScreen (see README: stubs/): the screen shown when the player dies.
package net.minecraft;

public class class_418 extends class_437 {
}
