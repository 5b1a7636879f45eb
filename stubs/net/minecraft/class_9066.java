// Stand-in for Minecraft's EntityAttachments (see README: stubs/): points on an entity relative to
// its position; the name tag sits half a block above the head.
package net.minecraft;

public class class_9066 {
    private final class_1297 entity;

    public class_9066(class_1297 entity) { this.entity = entity; }

    public class_243 method_55675(class_9064 type, int index, float yaw) {  // getPointNullable
        // This ignores yaw and gives null for other types, unlike Minecraft, which stores points
        // for each type.
        return type == class_9064.field_47745 && index == 0 ? new class_243(0, entity.method_17682() + 0.5, 0) : null;
    }
}
