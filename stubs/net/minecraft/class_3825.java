// Stand-in for Minecraft's RuleTest (host program, not rebuilt): tests a block state; always_true, block_match and tag_match.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class class_3825 {
    public static final Codec<class_3825> field_25012 = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("predicate_type").forGetter(rule -> rule.type),
            class_7923.field_41175.method_39673().optionalFieldOf("block").forGetter(rule -> rule.block),
            Codec.STRING.optionalFieldOf("tag").forGetter(rule -> rule.tag)
    ).apply(i, class_3825::new));

    private final String type;
    private final Optional<class_2248> block;
    private final Optional<String> tag;

    private class_3825(String type, Optional<class_2248> block, Optional<String> tag) {
        this.type = type;
        this.block = block;
        this.tag = tag;
    }

    public boolean method_16768(class_2680 state, class_5819 random) {
        return switch (id(type).method_12832()) {
            case "always_true" -> true;
            case "block_match" -> block.filter(state::method_27852).isPresent();
            case "tag_match" -> tag.filter(t -> state.method_26204().method_40142().method_40220(class_6862.method_40092(class_7924.field_41254, id(t)))).isPresent();
            // An unknown predicate type only tests false here, whereas Minecraft's rule test codec
            // rejects a type it does not know.
            default -> false;
        };
    }

    private static class_2960 id(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? class_2960.method_60656(text) : class_2960.method_60655(text.substring(0, colon), text.substring(colon + 1));
    }
}
