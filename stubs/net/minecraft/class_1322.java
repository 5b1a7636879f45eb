// Stand-in for Minecraft's entity/attribute/EntityAttributeModifier (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_1322(double comp_2449) {
}
