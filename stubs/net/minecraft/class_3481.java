// Stand-in for Minecraft's BlockTags (see README: stubs/): plain state, no game logic.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3481 {
    public static class_6862<class_2248> field_15481;  // ? shears-preferred block tag next to LeavesBlock (inferred: WOOL or LEAVES)
}
