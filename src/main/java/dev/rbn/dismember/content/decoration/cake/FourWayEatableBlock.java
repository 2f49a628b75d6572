/*
 * Models a block eaten in four pieces. The PIECES property (1 to 4, default 4) drives both the
 * outline shape chosen in method_9530 and the interaction in method_55765. Each successful
 * interaction lowers PIECES by one, or replaces the block after the last piece. It also records a
 * stat, adds food, emits a game event and plays a sound for the player.
 */
package dev.rbn.dismember.content.decoration.cake;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;

import org.jspecify.annotations.NonNull;

public class FourWayEatableBlock extends class_2248 {
    /**
     * Holds the pieces still left, from 1 to 4; this one property is the block's whole state.
     */
    public static final class_2758 PIECES = class_2758.method_11867("pieces", 1, 4);

    public FourWayEatableBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks start whole, with all 4 pieces.
        method_9590(this.method_9564().method_11657(PIECES, 4));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PIECES);
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Coordinates are in sixteenths of a block, and every shape is 10 high inside a 1..15
        // square; each lower count drops one quarter.
        int piece = blockState.method_11654(PIECES);
        if (piece == 4) {
            return class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 10.0, 15.0);
        }
        if (piece == 3) {
            // With 3 pieces the shape is the union of the west half (x 1..8) and the south half (z
            // 8..15), which leaves out the north-east quarter.
            return class_259.method_1072(class_2248.method_9541(1.0, 0.0, 1.0, 8.0, 10.0, 15.0), class_2248.method_9541(1.0, 0.0, 8.0, 15.0, 10.0, 15.0), class_247.field_1366);
        }
        if (piece == 2) {
            return class_2248.method_9541(1.0, 0.0, 8.0, 15.0, 10.0, 15.0);
        }
        if (piece == 1) {
            // The last piece is the quarter x 8..15, z 8..15, which the 2-piece south half still
            // contains.
            return class_2248.method_9541(8.0, 0.0, 8.0, 15.0, 10.0, 15.0);
        }
        // Only reached for a PIECES value outside 1..4.
        return super.method_9530(blockState, blockGetter, blockPos, collisionContext);
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Eating is gated by player.method_7332(false); if it fails, the call falls through to the
        // default handling at the end.
        if (player.method_7332(false)) {
            int current = blockState.method_11654(PIECES);
            // PIECES cannot drop to 0, so the last bite swaps in the default state of
            // class_2246.field_10124 instead of decrementing.
            if (current == 1) {
                level.method_8652(blockPos, class_2246.field_10124.method_9564(), 3);
            } else {
                level.method_8652(blockPos, blockState.method_11657(PIECES, current - 1), 3);
            }
            player.method_7281(class_3468.field_15369);
            // Gives 4 and 0.1F to the player's food data for every piece eaten, whichever piece it
            // is.
            player.method_7344().method_7585(4, 0.1F);

            level.method_33596(player, class_5712.field_28735, blockPos);
            player.method_5783(class_3417.field_20614.comp_349(), 1.0F, 1.0F);
            return class_1269.field_5812;
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }
}
