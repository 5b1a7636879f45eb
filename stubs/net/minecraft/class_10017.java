// Stand-in for Minecraft's client/render/entity/state/EntityRenderState (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

// superclass of class_10055
public class class_10017 {
    public class_2561 field_53337;  // displayName
    public class_243 field_53338;  // nameLabelPos
}
