// Stand-in for Minecraft's ToastManager (see README: stubs/): the toasts added, in order (nothing is drawn).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<class_368> toasts = new ArrayList<>();

    public void add(class_368 toast) { toasts.add(toast); }
}
