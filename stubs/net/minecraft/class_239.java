// Stand-in for Minecraft's HitResult (see README: stubs/): where a ray hit.
package net.minecraft;

public abstract class class_239 {
    public final class_243 pos;

    protected class_239(class_243 pos) { this.pos = pos; }
}
