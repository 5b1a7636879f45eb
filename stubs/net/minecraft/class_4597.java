// Stand-in for Minecraft's VertexConsumerProvider (see README: stubs/): a consumer per render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);  // getBuffer

    /** One counting consumer per layer asked for. */
    class PerLayer implements class_4597 {
        public final Map<class_1921, class_4588.Counting> buffers = new LinkedHashMap<>();

        @Override public class_4588 method_73477(class_1921 layer) { return buffers.computeIfAbsent(layer, l -> new class_4588.Counting()); }
    }

    // Stand-in for VertexConsumerProvider$Immediate: draw() hands the layers' vertices on, here: drops them.
    class class_4598 extends PerLayer {
        /**
         * This only forgets the layers' consumers and nothing is drawn, unlike Minecraft's
         * Immediate.draw.
         */
        public void method_22993() { buffers.clear(); }  // draw
    }
}
