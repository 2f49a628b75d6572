/*
 * Base for generator pieces that face one horizontal direction through FACING and keep that facing
 * correct when they are rotated or mirrored. Each subclass must supply its own codec.
 */
package dev.rbn.dismember.content.power.generator;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public abstract class HorizontalGeneratorPiece extends GeneratorPiece {

    public HorizontalGeneratorPiece(class_4970.class_2251 properties) {
        super(properties);
    }

    protected abstract MapCodec<? extends HorizontalGeneratorPiece> method_53969();

    @Override
    protected class_2680 method_9598(class_2680 blockState, class_2470 rotation) {
        // Only the stored facing is turned; other properties keep their values.
        return blockState.method_11657(FACING, rotation.method_10503(blockState.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 blockState, class_2415 mirror) {
        // The mirror is converted into a rotation for the current facing, then that rotation is
        // applied to the whole state.
        return blockState.method_26186(mirror.method_10345(blockState.method_11654(FACING)));
    }

    public static final class_2754<class_2350> FACING = class_2741.field_12481;

}
