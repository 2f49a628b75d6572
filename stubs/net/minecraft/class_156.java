// Stand-in for Minecraft's Util (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Supplier;

public class class_156 {
    public static <T> T method_656(Supplier<T> factory) {
        return factory.get();
    }
}
