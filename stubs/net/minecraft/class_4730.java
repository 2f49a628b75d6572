// Stand-in for Minecraft's SpriteIdentifier (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Function;

public record class_4730(class_2960 atlas, class_2960 texture) {
    public class_1921 method_24146(Function<class_2960, class_1921> layerFactory) {
        return layerFactory.apply(atlas);
    }
}
