// Stand-in for Minecraft's GameOptions (see README: stubs/): the key bindings and options the mod
// uses, at the game's defaults; sendClientSettings only counts.
package net.minecraft;

public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", 340);  // sneakKey: left shift
    public final class_304 field_1867 = new class_304("key.sprint", 341);  // sprintKey: left control
    public final class_304 field_1886 = new class_304("key.attack", 0);  // attackKey: left mouse button
    public final class_304 field_1894 = new class_304("key.forward", 87);  // forwardKey: W
    public final class_304 field_1903 = new class_304("key.jump", 32);  // jumpKey: space
    public final class_304 field_1904 = new class_304("key.use", 1);  // useKey: right mouse button
    public final class_304 field_1881 = new class_304("key.back", 83);  // backKey: S
    public final class_304 field_1913 = new class_304("key.left", 65);  // leftKey: A
    public final class_304 field_1849 = new class_304("key.right", 68);  // rightKey: D
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    private final class_7172<Boolean> sneakToggled = new class_7172<>(false);
    private final class_7172<Double> glintSpeed = new class_7172<>(0.5);
    private final class_7172<Double> gamma = new class_7172<>(0.5);
    public int settingsSent;

    public class_7172<Integer> method_42503() { return viewDistance; }  // getViewDistance
    public class_7172<Boolean> method_42449() { return sneakToggled; }  // getSneakToggled
    public class_7172<Double> method_48580() { return glintSpeed; }  // getGlintSpeed
    public class_7172<Double> method_42473() { return gamma; }  // getGamma
    public void method_1643() { settingsSent++; }  // sendClientSettings
}
