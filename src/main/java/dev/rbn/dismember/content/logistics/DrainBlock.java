/*
 * A directional block that, when used with an item, hands the held stack to the storage block
 * entity on the side it faces. Its facing comes from placement and decides both the hit shape and
 * which neighbour receives the item. On placement it also runs the generator structure check, so a
 * drain can become part of a generator. A successful insertion into a generator grants an
 * advancement, and when nothing accepts the item the use falls back to the default handling.
 */
package dev.rbn.dismember.content.logistics;

import com.mojang.serialization.MapCodec;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.funnel.IHaveStorage;
import dev.rbn.dismember.content.power.generator.GeneratorBlockEntity;
import dev.rbn.dismember.content.power.generator.GeneratorPiece;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A drain that inserts the held item into the storage it faces.
 */
public class DrainBlock extends class_2383 {

    public DrainBlock(class_4970.class_2251 properties) {
        super(properties);
        // Defaults to north so a state built without placement context still has a defined facing.
        this.method_9590(this.method_9564().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Facing is the only property, and it must be registered here before any state can carry
        // it.
        builder.method_11667(field_11177);
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        // The codec rebuilds the block from its properties alone, which works because facing lives
        // in the block state and not in constructor data.
        return method_54094(DrainBlock::new);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {
        // Facing is taken from the placement context and later decides which neighbour receives
        // items.
        return this.method_9564().method_11657(field_11177, blockPlaceContext.method_8042());
    }

    @Override
    public void method_9567(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @Nullable class_1309 placer, @NonNull class_1799 itemStack) {
        // A drain placed beside a generator's middle row joins its structure.
        ((GeneratorPiece) AllBlocks.GENERATOR_PLATFORM.getBlock()).doCheck(level, blockPos, blockState, placer);
        super.method_9567(level, blockPos, blockState, placer, itemStack);
    }

    @Override
    protected @NonNull class_265 method_9530(class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Each shape is an 8-by-8 stub filling the half of the block on the facing side, measured
        // in sixteenths: facing north gives z from 0 to 8, and facing east gives x from 8 to 16.
        return switch (blockState.method_11654(field_11177)) {
            case field_11033 -> class_2248.method_9541(4, 0, 4, 12, 8, 12);
            case field_11036 -> class_2248.method_9541(4, 8, 4, 12, 16, 12);
            case field_11043 -> class_2248.method_9541(4, 4, 0, 12, 12, 8);
            case field_11035 -> class_2248.method_9541(4, 4, 8, 12, 12, 16);
            case field_11034 -> class_2248.method_9541(8, 4, 4, 16, 12, 12);
            case field_11039 -> class_2248.method_9541(0, 4, 4, 8, 12, 12);
        };
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // The target is the block entity one step in the facing direction; a position without one
        // matches nothing below.
        class_2586 container = level.method_8321(blockPos.method_10093(blockState.method_11654(field_11177)));
        if (container instanceof IHaveStorage s) {
            // An empty filter is passed, so acceptance rests on the storage's own rules and free
            // space, not on any filter item.
            if (s.dismember$canInsert(itemStack, blockPos, blockState, level, Filter.EMPTY)) {
                s.dismember$insert(itemStack, blockPos, blockState, level);

                // Special case: inserting into a generator grants an advancement.
                if (s instanceof GeneratorBlockEntity) {
                    Dismember.grantAdvancement(player, class_2960.method_60655("dismember", "manualoverride"), "in_code");
                }

                // Success is returned only after an insertion, which ends the interaction here.
                return class_1269.field_5812;
            }
        }
        // Reached when the facing neighbour has no storage or refuses the stack.
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }
}
