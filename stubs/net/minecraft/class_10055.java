// Stand-in for Minecraft's PlayerEntityRenderState (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10055 extends class_10017 {
    public class_2561 field_53525;  // playerName
    public class_2561 field_53337;  // displayName (EntityRenderState)
    public class_243 field_53338;  // nameLabelPos (EntityRenderState)
}
