// Stand-in for Minecraft's FluidState (see README: stubs/): a fluid (or none), still or flowing.
package net.minecraft;

public record class_3610(class_3611 fluid, boolean still) {
    public static final class_3610 EMPTY = new class_3610(null, false);

    public boolean method_15769() { return fluid == null; }  // isEmpty
    public boolean method_15771() { return still; }  // isStill
    public class_3611 method_15772() { return fluid; }  // getFluid
}
