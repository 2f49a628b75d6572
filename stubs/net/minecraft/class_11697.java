// Stand-in for Minecraft's AtlasManager (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Keeps the sprites stitched into the atlases, by sprite id; a run adds them. */
public class class_11697 implements class_11701 {
    public final Map<class_4730, class_1058> sprites = new HashMap<>();

    @Override
    public class_1058 method_73030(class_4730 id) {
        return sprites.get(id);
    }
}
