// Stand-in for Minecraft's ModelPartBuilder (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    private final List<Cuboid> cuboids = new ArrayList<>();
    private int textureU;
    private int textureV;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        textureU = u;
        textureV = v;
        return this;
    }

    public class_5606 method_32098(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        cuboids.add(new Cuboid(textureU, textureV, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, dilation));
        return this;
    }

    public List<Cuboid> cuboids() {
        return List.copyOf(cuboids);
    }

    public record Cuboid(int u, int v, float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
    }
}
