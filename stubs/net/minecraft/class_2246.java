// Stand-in for Minecraft's Blocks (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// static final class_2248 constants: see "Registry constants"
public class class_2246 {
    public static class_2248 field_9987;
    public static class_2248 field_9993;
    public static class_2248 field_10002;
    public static class_2248 field_10008;
    public static class_2248 field_10034;
    public static class_2248 field_10091;
    public static class_2248 field_10124;
    public static class_2248 field_10179;
    public static class_2248 field_10181;
    public static class_2248 field_10200;
    public static class_2248 field_10228;
    public static class_2248 field_10260;
    public static class_2248 field_10282;
    public static class_2248 field_10301;
    public static class_2248 field_10312;
    public static class_2248 field_10327;
    public static class_2248 field_10348;
    public static class_2248 field_10377;
    public static class_2248 field_10380;
    public static class_2248 field_10443;
    public static class_2248 field_10450;
    public static class_2248 field_10485;
    public static class_2248 field_10523;
    public static class_2248 field_10524;
    public static class_2248 field_10540;
    public static class_2248 field_10560;
    public static class_2248 field_10603;
    public static class_2248 field_10615;
    public static class_2248 field_16328;
    public static class_2248 field_16333;
    public static class_2248 field_16334;
    public static class_2248 field_20421;
    public static class_2248 field_20422;
    public static class_2248 field_22092;
    public static class_2248 field_22109;
    public static class_2248 field_22110;
    public static class_2248 field_22422;
    public static class_2248 field_23152;
    public static class_2248 field_27114;
    public static class_2248 field_27159;
    public static class_2248 field_27160;
    public static class_2248 field_27161;
    public static class_2248 field_27165;
    public static class_2248 field_29032;
    public static class_2248 field_47336;
}
