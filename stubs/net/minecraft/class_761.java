// Stand-in for Minecraft's WorldRenderer (see README: stubs/): counts the reloads asked for (nothing is drawn).
package net.minecraft;

public class class_761 {
    public int reloads;

    public void method_3279() { reloads++; }  // reload
}
