// Stand-in for Minecraft's ToastManager (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// Keeps the toasts added, in order, so the host can print them and tests can read them.
public class class_374 {
    public final List<class_368> toasts = new ArrayList<>();

    public void method_1999(class_368 toast) { toasts.add(toast); }  // add
}
