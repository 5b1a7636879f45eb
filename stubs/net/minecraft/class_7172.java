// Stand-in for Minecraft's client/option/SimpleOption (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_7172<T> {
    public T method_41753() { return null; }  // getValue
    public void method_41748(T arg0) {  }  // setValue
}
