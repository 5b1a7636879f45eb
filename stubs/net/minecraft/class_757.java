// Stand-in for Minecraft's GameRenderer (see README: stubs/): the camera, the fog renderer and the
// field of view (nothing is drawn).
package net.minecraft;

public class class_757 {
    public class_758 field_60793 = new class_758();  // fog renderer
    public final class_4184 camera = new class_4184();
    public float fov = 70f;

    public class_4184 method_19418() { return camera; }  // getCamera
    public float method_3196(class_4184 camera, float delta, boolean changingFov) { return fov; }  // getFov
}
