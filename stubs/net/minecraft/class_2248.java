// Stand-in for Minecraft's Block (see README: stubs/): an identity singleton with the plain
// settings that its states answer (set fluently where Blocks registers it).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 implements class_1935 {
    public int luminance;
    /**
     * This defaults to 1.5 here, and stone relies on it; Minecraft's block settings default to 0.
     */
    public float hardness = 1.5f;
    public boolean air, replaceable, toolRequired, blockEntity;
    /**
     * This gives one grey to every block unless set; Minecraft gives blocks their own map colours.
     */
    public class_3620 mapColor = new class_3620(0x707070);
    public class_3610 fluid = class_3610.EMPTY;
    public final List<class_2769<?>> properties = new ArrayList<>();
    private class_2680 defaultState;

    public class_2248 luminance(int value) { luminance = value; return this; }
    public class_2248 hardness(float value) { hardness = value; return this; }
    public class_2248 air() { air = replaceable = true; hardness = 0; return this; }
    public class_2248 replaceable() { replaceable = true; return this; }
    public class_2248 toolRequired() { toolRequired = true; return this; }
    public class_2248 blockEntity() { blockEntity = true; return this; }
    public class_2248 mapColor(int rgb) { mapColor = new class_3620(rgb); return this; }
    public class_2248 property(class_2769<?> property) { properties.add(property); return this; }

    public class_2680 method_9564() {  // getDefaultState
        if (defaultState == null) {
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (class_2769<?> p : properties) values.put(p, p.defaultValue());
            defaultState = new class_2680(this, values);
        }
        return defaultState;
    }

    /** asItem: the item registered under the block's id, or air. */
    @Override public class_1792 method_8389() { return class_7923.field_41178.method_63535(class_7923.field_41175.method_10221(this)); }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
