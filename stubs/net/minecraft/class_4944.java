// Stand-in for Minecraft's TextureMap (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/** Textures by slot; a slot without its own texture takes its parent slot's. */
public final class class_4944 {
    private final Map<class_4945, class_2960> textures = new HashMap<>();
    private final Set<class_4945> inherited = new HashSet<>();

    /** Every slot shows the block's texture (NS:block/PATH). */
    public static class_4944 method_25864(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return new class_4944().put(class_4945.field_23010, class_2960.method_60655(id.method_12836(), "block/" + id.method_12832()));
    }

    /** Host driver: the item's flat texture (NS:item/PATH) as layer0, as item models use it. */
    public static class_4944 layer0(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        return new class_4944().put(class_4945.LAYER0, class_2960.method_60655(id.method_12836(), "item/" + id.method_12832()));
    }

    public class_4944 put(class_4945 key, class_2960 texture) {
        textures.put(key, texture);
        return this;
    }

    public class_2960 method_25867(class_4945 key) {
        for (class_4945 k = key; k != null; k = k.parent) {
            class_2960 texture = textures.get(k);
            if (texture != null) return texture;
        }
        throw new IllegalStateException("No texture for " + key);
    }

    /** Slots copied in from other slots; none unless such copies were made. */
    public Stream<class_4945> method_25861() {
        return inherited.stream();
    }
}
