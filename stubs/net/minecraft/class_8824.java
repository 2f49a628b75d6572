// Stand-in for Minecraft's TextCodecs (host program, not rebuilt): a codec that keeps a text's literal or key and its siblings.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_8824 {
    public static final Codec<class_2561> field_46597 = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(class_2561 input, DynamicOps<T> ops, T prefix) {
            class_5250 text = input.method_27661();
            Map<String, T> map = new LinkedHashMap<>();
            if (text.key != null) map.put("translate", ops.createString(text.key));
            else map.put("text", ops.createString(text.literal));
            // Writes the color as a number, while Minecraft's text codec writes a color name or a
            // "#RRGGBB" string; other style fields, translation arguments and other kinds of text
            // content are not kept.
            if (text.style.color != null) map.put("color", ops.createNumeric(text.style.color));
            if (!text.siblings.isEmpty()) {
                List<T> extra = new ArrayList<>();
                for (class_2561 sibling : text.siblings) extra.add(encodeStart(ops, sibling).getOrThrow());
                map.put("extra", ops.createList(extra));
            }
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<Pair<class_2561, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<String> plain = ops.getStringValue(input);
            if (plain.isSuccess()) return DataResult.success(Pair.of(class_2561.method_43470(plain.getOrThrow()), input));
            return ops.getMap(input).flatMap(map -> {
                class_5250 text;
                if (map.containsKey("translate")) text = class_2561.method_43471(ops.getStringValue(map.get("translate")).getOrThrow());
                else if (map.containsKey("text")) text = class_2561.method_43470(ops.getStringValue(map.get("text")).getOrThrow());
                else return DataResult.error(() -> "Text needs 'text' or 'translate': " + input);
                if (map.containsKey("color")) text.method_54663(ops.getNumberValue(map.get("color")).getOrThrow().intValue());
                if (map.containsKey("extra"))
                    for (T sibling : ops.getList(map.get("extra")).getOrThrow()) text.method_10852(parse(ops, sibling).getOrThrow());
                return DataResult.success(Pair.of((class_2561) text, input));
            });
        }
    };
}
