/*
 * Immutable value holding a blood amount; the codec stores it under "blood", and a missing field
 * decodes as 0, the same as DEFAULT.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record LifepackStorage(int blood) {
    public static final LifepackStorage DEFAULT = new LifepackStorage(0);

    public static final Codec<LifepackStorage> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("blood", 0).forGetter(LifepackStorage::blood)
    ).apply(instance, LifepackStorage::new));
}
