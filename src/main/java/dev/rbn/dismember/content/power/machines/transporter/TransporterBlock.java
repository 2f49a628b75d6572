/*
 * Transporter block that loads and unloads its block entity by hand: using it with a non-empty
 * item hands the whole held stack over when the transporter is empty, and using it with an empty
 * hand gives a loaded stack back to the player. It also lowers the collision shape and names its
 * block entity class and type.
 */
package dev.rbn.dismember.content.power.machines.transporter;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class TransporterBlock extends class_2248 implements IBE<TransporterBlockEntity> {
    public TransporterBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected @NonNull class_1269 method_55765(class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Falls back to the parent's handling when the hand is empty, the block entity is missing
        // or of another type, or a stack is already loaded.
        if (!itemStack.method_7960()) {
            if (level.method_8321(blockPos) instanceof TransporterBlockEntity transporterBlockEntity) {
                if (transporterBlockEntity.getStackToTransport().method_7960()) {
                    // The copy must be taken before the count is set to 0, or the transporter
                    // would receive an empty stack; storing a non-empty stack also starts the
                    // 40-tick countdown.
                    transporterBlockEntity.setStackToTransport(itemStack.method_7972());
                    itemStack.method_7939(0);

                    return class_1269.field_5812;
                }
            }
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_3965 blockHitResult) {
        if (level.method_8321(blockPos) instanceof TransporterBlockEntity transporterBlockEntity) {
            if (!transporterBlockEntity.getStackToTransport().method_7960()) {
                // A stack the inventory does not accept is dropped by the player instead.
                if (!player.method_31548().method_7394(transporterBlockEntity.getStackToTransport())) {
                    player.method_7328(transporterBlockEntity.getStackToTransport(), false);
                }
                // Clearing with the empty stack leaves the countdown value untouched.
                transporterBlockEntity.setStackToTransport(class_1799.field_8037);
                return class_1269.field_5812;
            }
        }

        return super.method_55766(blockState, level, blockPos, player, blockHitResult);
    }

    @Override
    public Class<TransporterBlockEntity> getBlockEntityClass() {
        return TransporterBlockEntity.class;
    }

    @Override
    public class_2591<? extends TransporterBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.TRANSPORTER;
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // The collision box covers the whole footprint but rises only 11 of 16 units.
        return TransporterBlock.method_9541(0, 0, 0, 16, 11, 16);
    }
}
