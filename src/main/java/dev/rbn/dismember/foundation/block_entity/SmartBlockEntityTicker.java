/*
 * Ticker that passes each tick on to SmartBlockEntity.tick and ignores every other block entity
 * type, so one ticker class serves every smart block entity.
 */
package dev.rbn.dismember.foundation.block_entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5558;

import org.jspecify.annotations.NonNull;

public class SmartBlockEntityTicker<S extends class_2586> implements class_5558<S> {

    @Override
    public void tick(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, S blockEntity) {
        // Any other block entity passed in gets no tick at all.
        if (blockEntity instanceof SmartBlockEntity smartBlockEntity) {
            smartBlockEntity.tick();
        }
    }
}
