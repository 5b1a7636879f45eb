// Stand-in for Minecraft's ChatScreen (see README: stubs/): the screen where chat is typed.
package net.minecraft;

public class class_408 extends class_437 {
}
