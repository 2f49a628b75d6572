/*
 * Frame block that pairs with a second frame stacked on it to form a two-high condenser, tracked
 * by a PART value of TOP or BOTTOM. Placement picks TOP when a BOTTOM frame lies directly below,
 * and neighbour updates keep the pair consistent as frames come and go. The placement callback
 * tells the placing player when a complete pair exists. A TOP frame with no partner settles back
 * to BOTTOM.
 */
package dev.rbn.dismember.content.power.machines.condenser;

import dev.rbn.dismember.index.DismemberColors;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class CondenserFrameBlock extends class_2248 {
    /**
     * PART is the only property this block registers, so rebuilding a state from the default loses
     * nothing.
     */
    public static final class_2754<CondenserPart> PART = class_2754.method_11850("part", CondenserPart.class);

    public CondenserFrameBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(PART, CondenserPart.BOTTOM));
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(PART);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 blockPlaceContext) {
        // The block below is checked for PART before its value is read, since reading a property a
        // state lacks fails; anything other than a BOTTOM frame below falls through to the
        // parent's placement state.
        if (blockPlaceContext.method_8045().method_8320(blockPlaceContext.method_8037().method_10074()).method_28498(PART)) {
            if (blockPlaceContext.method_8045().method_8320(blockPlaceContext.method_8037().method_10074()).method_11654(PART).equals(CondenserPart.BOTTOM)) {
                return method_9564().method_11657(PART, CondenserPart.TOP);
            }
        }

        return super.method_9605(blockPlaceContext);
    }

    @Override
    protected @NonNull class_2680 method_9559(@NonNull class_2680 blockState, @NonNull class_4538 levelReader, @NonNull class_10225 scheduledTickAccess, @NonNull class_2338 blockPos, @NonNull class_2350 direction, @NonNull class_2338 neighborPos, @NonNull class_2680 neighborState, @NonNull class_5819 randomSource) {
        // Rules run in order and the first match wins: a BOTTOM frame below makes this TOP, a TOP
        // frame above makes this BOTTOM, and a TOP with neither falls back to BOTTOM. Example:
        // breaking the lower of two frames leaves the upper one with no frame below and nothing
        // TOP above, so the third rule turns it BOTTOM.
        if (levelReader.method_8320(blockPos.method_10074()).method_28498(PART)) {
            if (levelReader.method_8320(blockPos.method_10074()).method_11654(PART).equals(CondenserPart.BOTTOM)) {
                return method_9564().method_11657(PART, CondenserPart.TOP);
            }
        }
        if (levelReader.method_8320(blockPos.method_10084()).method_28498(PART)) {
            if (levelReader.method_8320(blockPos.method_10084()).method_11654(PART).equals(CondenserPart.TOP)) {
                return method_9564().method_11657(PART, CondenserPart.BOTTOM);
            }
        }
        if (blockState.method_11654(PART).equals(CondenserPart.TOP)) {
            return method_9564().method_11657(PART, CondenserPart.BOTTOM);
        }
        // Reached only by a BOTTOM frame with no BOTTOM frame below and no TOP frame above.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Override
    public void method_9567(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @Nullable class_1309 livingEntity, @NonNull class_1799 itemStack) {
        // A pair counts as built when this frame matches a partner: TOP over a BOTTOM frame, or
        // BOTTOM under a TOP frame.
        boolean valid = false;
        if (blockState.method_11654(PART).equals(CondenserPart.TOP)) {
            if (level.method_8320(blockPos.method_10074()).method_28498(PART)) {
                if (level.method_8320(blockPos.method_10074()).method_11654(PART).equals(CondenserPart.BOTTOM)) {
                    valid = true;
                }
            }
        } else if (blockState.method_11654(PART).equals(CondenserPart.BOTTOM)) {
            if (level.method_8320(blockPos.method_10084()).method_28498(PART)) {
                if (level.method_8320(blockPos.method_10084()).method_11654(PART).equals(CondenserPart.TOP)) {
                    valid = true;
                }
            }
        }
        // The message goes only to a placing player; other placers, or a null entity, get nothing.
        if (valid && livingEntity instanceof class_1657 player) {
            player.method_7353(class_2561.method_43470("You have constructed a Condenser").method_54663(DismemberColors.CORRECT), true);
        }
    }
}
