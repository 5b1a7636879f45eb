// Stand-in for Minecraft's VoxelShape (see README: stubs/): the boxes a shape is made of.
package net.minecraft;

import java.util.List;

public class class_265 {
    public final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }
}
