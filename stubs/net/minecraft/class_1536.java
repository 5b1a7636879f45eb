// Stand-in for Minecraft's entity/projectile/FishingBobberEntity (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// .method_18798() read
public class class_1536 extends class_1297 {
}
