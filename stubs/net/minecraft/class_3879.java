// Stand-in for Minecraft's Model (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Function;

// Holds the part tree and the layer factory; it draws nothing.
public abstract class class_3879<S> {
    protected final class_630 root;
    protected final Function<class_2960, class_1921> layerFactory;

    public class_3879(class_630 root, Function<class_2960, class_1921> layerFactory) {
        this.root = root;
        this.layerFactory = layerFactory;
    }

    public final void method_63514() {
        root.resetTransform();
    }
}
