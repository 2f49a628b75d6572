// Stand-in for Minecraft's Uuids (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.UUID;

public class class_4844 {
    /**
     * A dashed string here; Minecraft's uses four ints.
     */
    public static final Codec<UUID> field_41525 = Codec.STRING.flatXmap(s -> {
        try {
            return DataResult.success(UUID.fromString(s));
        } catch (IllegalArgumentException e) {
            return DataResult.error(() -> "Invalid UUID " + s);
        }
    }, uuid -> DataResult.success(uuid.toString()));
}
