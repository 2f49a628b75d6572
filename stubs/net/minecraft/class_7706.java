// Stand-in for Minecraft's ItemGroups (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;

public class class_7706 {
    /** The item groups built so far, in build order. */
    public static List<class_1761> method_47335() {
        return List.copyOf(class_1761.ALL);
    }
}
