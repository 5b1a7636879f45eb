// Stand-in for Minecraft's BlockState (see README: stubs/): a block with property values, a value type.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** with: the state with one property changed. */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> property, T value) {
        // Only a missing property is rejected; a value outside the property's range is stored as
        // given, where the game throws IllegalArgumentException.
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + block);
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public boolean method_27852(class_2248 b) { return block == b; }  // isOf
    public class_2248 method_26204() { return block; }  // getBlock
    public boolean method_26215() { return block.air; }  // isAir
    public class_3610 method_26227() {  // getFluidState: a fluid block's flows above level 0
        return values.getOrDefault(class_2741.LEVEL, 0).equals(0) ? block.fluid : new class_3610(block.fluid.fluid(), false);
    }
    public int method_26213() { return block.luminance; }  // getLuminance
    public float method_26214(class_1937 world, class_2338 pos) { return block.hardness; }  // getHardness
    public boolean method_29291() { return block.toolRequired; }  // isToolRequired
    public boolean method_45474() { return block.replaceable; }  // isReplaceable
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }  // isIn
    public class_3620 method_26205(class_1937 world, class_2338 pos) { return block.mapColor; }  // getMapColor
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }  // contains
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {  // get
        T value = (T) values.get(property);
        if (value == null) throw new IllegalArgumentException("No property " + property + " on " + block);
        return value;
    }

    /**
     * States built apart with the same block and values are equal here; the game keeps one shared
     * instance per state.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
