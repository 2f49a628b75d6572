// Stand-in for Minecraft's EntityModel (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_10017> extends class_3879<T> {
    protected class_583(class_630 root, Function<class_2960, class_1921> layerFactory) {
        super(root, layerFactory);
    }

    // Poses the parts for the state; the base pose is the parts' default transforms.
    public void method_2819(T state) {
        method_63514();
    }
}
