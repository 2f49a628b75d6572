// Stand-in for Minecraft's RenderLayer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// Names the layer and the texture it samples; nothing is drawn with it.
public class class_1921 {
    public final String name;
    public final class_2960 texture;

    class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }
}
