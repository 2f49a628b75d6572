/*
 * Holds shared codecs for a list of block states and for an axis-aligned box.
 */
package dev.rbn.dismember.index;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_238;
import net.minecraft.class_2680;

public class AllCustomCodecs {
    public static final Codec<List<class_2680>> BLOCK_STATE_LIST_CODEC = class_2680.field_24734.listOf();
    /**
     * A box is encoded as a flat list of six doubles. Decoding reads indices 0 to 5, so a shorter
     * list throws, and any extra elements are ignored.
     */
    public static final Codec<class_238> BOX_CODEC = Codec.DOUBLE.listOf().xmap(
            (data) -> new class_238(data.get(0), data.get(1), data.get(2), data.get(3), data.get(4), data.get(5)),
            (box) -> List.of(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324)
    );
}
