// Stand-in for Minecraft's StringVisitable (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5348 {
    /**
     * These return null without calling the visitor, while Minecraft's StringVisitable builds and
     * visits real text.
     */
    default <T> Optional<T> method_27658(class_5348.class_5246<T> arg0, class_2583 arg1) { return null; }  // visit(visitor, style); lambda (style, string) -> Optional
    public static class_5348 method_29431(String arg0, class_2583 arg1) { return null; }  // styled
    public static class_5348 method_29432(List<class_5348> arg0) { return null; }  // concat

    // Stand-in for text/StringVisitable$StyledVisitor: lambda target
    public interface class_5246<T> {
        Optional<T> accept(class_2583 arg0, String arg1);  // unobfuscated name
    }
}
