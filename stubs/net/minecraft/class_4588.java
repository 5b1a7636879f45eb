// Stand-in for Minecraft's VertexConsumer (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_4588 {
    default class_4588 method_56824(class_4587.class_4665 arg0, float arg1, float arg2, float arg3) { return null; }  // vertex
    default class_4588 method_39415(int arg0) { return null; }  // color(argb)
    default class_4588 method_60831(class_4587.class_4665 arg0, float arg1, float arg2, float arg3) { return null; }  // normal
    default class_4588 method_75298(float arg0) { return null; }  // ? newer; line width
    default class_4588 method_22913(float u, float v) { return null; }  // texture
    default class_4588 method_22922(int overlay) { return null; }  // overlay
    default class_4588 method_60803(int light) { return null; }  // light
}
