package dev.rbn.dismember.foundation.block_entity;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5558;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A block that owns one block entity type. The block entity is created through that type, and a
 * SmartBlockEntity is ticked by SmartBlockEntityTicker on both sides.
 */
public interface IBE<T extends class_2586> extends class_2343 {

    /**
     * Used for the instance check in getBlockEntity and to decide whether to tick.
     */
    Class<T> getBlockEntityClass();

    class_2591<? extends T> getBlockEntityType();

    @Override
    default @Nullable class_2586 method_10123(@NonNull class_2338 blockPos, @NonNull class_2680 blockState) {
        return getBlockEntityType().method_11032(blockPos, blockState);
    }

    /**
     * Block entities that are not a SmartBlockEntity get no ticker.
     */
    @Override
    default <S extends class_2586> @Nullable class_5558<S> method_31645(@NonNull class_1937 level, @NonNull class_2680 blockState, @NonNull class_2591<S> blockEntityType) {
        // Decided by the declared class alone, not by side or by blockEntityType.
        return SmartBlockEntity.class.isAssignableFrom(getBlockEntityClass()) ? new SmartBlockEntityTicker<>() : null;
    }

    /**
     * Runs the action only when the block entity at the position is of this block's class.
     */
    default void withBlockEntityDo(class_1922 level, class_2338 pos, Consumer<T> action) {
        getBlockEntityOptional(level, pos).ifPresent(action);
    }

    default Optional<T> getBlockEntityOptional(class_1922 level, class_2338 pos) {
        return Optional.ofNullable(getBlockEntity(level, pos));
    }

    default @Nullable T getBlockEntity(class_1922 level, class_2338 pos) {
        class_2586 blockEntity = level.method_8321(pos);
        // A missing block entity, or one of another class, gives null instead of a failed cast.
        return getBlockEntityClass().isInstance(blockEntity) ? getBlockEntityClass().cast(blockEntity) : null;
    }
}
