package dev.rbn.dismember.content.mechanism.base;

import com.mojang.serialization.Codec;

import dev.rbn.dismember.index.AllRegistries;

import java.util.function.Supplier;

import net.minecraft.class_6862;
import net.minecraft.class_6880;

/**
 * Wraps a mechanism factory and registers an intrusive holder for itself in the mechanism type
 * registry, so tag checks and codec lookups go through that holder.
 */
public final class MechanismType {
    public static final Codec<MechanismType> CODEC = AllRegistries.MECHANISM_TYPE.method_39673();

    public final class_6880.class_6883<MechanismType> holder;
    public final Supplier<? extends Mechanism> factory;

    public MechanismType(Supplier<? extends Mechanism> factory) {
        // The holder is created from this instance during construction, so each instance should be
        // built once and registered.
        holder = AllRegistries.MECHANISM_TYPE.method_40269(this);
        this.factory = factory;
    }

    /**
     * Returns true if this type is in the given tag.
     *
     * @param tag the tag to check
     * @return true if this type is in the given tag
     */
    public boolean is(class_6862<MechanismType> tag) {
        return holder.method_40220(tag);
    }


}
