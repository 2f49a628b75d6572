/*
 * Block item that links a transporter to a destination before placement. Sneak-using it on a block
 * stores that block's position in the stack's POS component; placing the item later gives the new
 * TransporterBlockEntity that position as its target, provided it lies within 10 blocks. The
 * tooltip shows the stored coordinates.
 */
package dev.rbn.dismember.content.power.machines.transporter;

import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.DismemberColors;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class TransporterBlockItem extends class_1747 {
    public TransporterBlockItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }

    @Override
    public @NonNull class_1269 method_7884(@NonNull class_1838 useOnContext) {
        // Only a sneaking player links; otherwise, or with no player, the use falls through to
        // normal placement.
        if (useOnContext.method_8036() != null && useOnContext.method_8036().method_5715()) {
            class_1799 stack = useOnContext.method_8041();
            stack.method_57379(AllComponents.POS, useOnContext.method_8037());
            useOnContext.method_8036().method_6122(useOnContext.method_20287(), stack.method_7972());
            useOnContext.method_8036().method_7353(class_2561.method_43471("message.pos_linked").method_54663(DismemberColors.CORRECT), true);
            // Success here means linking takes the place of placing for this use.
            return class_1269.field_5812;
        }
        return super.method_7884(useOnContext);
    }

    @Override
    protected boolean method_7710(@NonNull class_2338 blockPos, @NonNull class_1937 level, @Nullable class_1657 player, @NonNull class_1799 itemStack, @NonNull class_2680 blockState) {
        // The parent's handling runs first and its result is returned on every path, even when the
        // link is refused.
        boolean value = super.method_7710(blockPos, level, player, itemStack, blockState);

        if (level.method_8321(blockPos) instanceof TransporterBlockEntity transporter) {
            class_2338 target = itemStack.method_58694(AllComponents.POS);

            if (target != null) {
                // Distance is measured between block centers: a target 11 blocks away on one axis
                // is refused, 10 is accepted. With no player the check is skipped and any target
                // is linked.
                if (target.method_46558().method_1022(blockPos.method_46558()) > 10 && player != null) {
                    player.method_7353(class_2561.method_43471("message.too_far").method_54663(DismemberColors.INCORRECT), true);
                    return value;
                }

                transporter.setTargetPos(target);
            }
        }

        return value;
    }

    @Override
    public void method_67187(@NonNull class_1799 itemStack, class_1792.@NonNull class_9635 tooltipContext, @NonNull class_10712 tooltipDisplay, @NonNull Consumer<class_2561> consumer, @NonNull class_1836 tooltipFlag) {
        class_2338 pos = itemStack.method_58694(AllComponents.POS);
        if (pos != null) {
            // Shown only when a POS is stored, e.g. X: 10 Y: 64 Z: -3.
            consumer.accept(class_2561.method_43470("X: " + pos.method_10263() + " Y: " + pos.method_10264() + " Z: " + pos.method_10260()).method_27692(class_124.field_1063));
        }
    }
}
