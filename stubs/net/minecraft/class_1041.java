// Stand-in for Minecraft's Window (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    /** Framebuffer size in pixels, GUI scale and the keys held down; a run sets them. */
    public int width = 854;
    public int height = 480;
    public int scaleFactor = 2;
    public final Set<Integer> pressedKeys = new HashSet<>();

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public int method_4486() {
        return (int) Math.ceil((double) width / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil((double) height / scaleFactor);
    }
}
