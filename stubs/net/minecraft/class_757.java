// Stand-in for Minecraft's GameRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_757 {
    private final class_308 diffuseLighting = new class_308();

    public class_308 method_71114() {
        return diffuseLighting;
    }
}
