// Stand-in for Minecraft's PlayerListEntry (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_640 {
    public com.mojang.authlib.GameProfile method_2966() { return null; }  // getProfile; code calls .name() (record accessor, authlib >= 7)
}
