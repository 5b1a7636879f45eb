// Stand-in for Minecraft's Toast (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_368 {
    class_368.class_369 method_61988();  // getVisibility (@Override)
    void method_61989(class_374 arg0, long arg1);  // update(manager, time) (@Override)
    void method_1986(class_332 arg0, class_327 arg1, long arg2);  // draw(context, textRenderer, startTime) (@Override)
    /**
     * The width and height are always 0 here, while Minecraft's Toast defaults them to 160 and 32.
     */
    default int method_29049() { return 0; }  // getWidth; called on this, not overridden
    default int method_29050() { return 0; }  // getHeight; called on this, not overridden

    // Stand-in for Toast$Visibility
    public enum class_369 {
        field_2210, field_2209;
    }
}
