/*
 * A list of item registry entries used to narrow which items storage moves, with a codec that
 * saves it under the key items. Because it is a record, any filter whose list is empty is equal to
 * EMPTY.
 */
package dev.rbn.dismember.content.logistics.filter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_6880;

public record Filter(List<class_6880<class_1792>> items) {

    public static final Filter EMPTY = new Filter(new ArrayList<>());

    public static final Codec<Filter> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1792.field_54952.listOf().fieldOf("items").forGetter(Filter::items)
    ).apply(instance, Filter::new));
}
