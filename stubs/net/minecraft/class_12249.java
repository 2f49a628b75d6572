// Stand-in for Minecraft's RenderLayers (1.21.11 render layer factories) (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_12249 {
    public static class_1921 method_75966(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_75990(class_2960 texture) {
        return new class_1921("entity_cutout", texture);
    }

    public static class_1921 method_75994(class_2960 texture) {
        return new class_1921("entity_solid", texture);
    }

    public static class_1921 method_76003() {
        return new class_1921("beam", null);
    }
}
