// Stand-in for Minecraft's EntityHitResult (see README: stubs/): the entity hit.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        super(new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        this.entity = entity;
    }

    public class_1297 method_17782() { return entity; }  // getEntity
}
