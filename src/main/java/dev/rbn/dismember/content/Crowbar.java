/*
 * Item whose shift-use on a qualifying block puts that block's loot straight into the player's
 * inventory and removes the block, instead of the normal use. Blocks in the "dismember" namespace
 * qualify, as do blocks implementing Crowbarable, and such blocks can refuse or take over through
 * its hooks. Loot is built and the block removed only on the server, and both sides play the sound
 * and return field_5812.
 */
package dev.rbn.dismember.content;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1838;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

import org.jspecify.annotations.NonNull;

public class Crowbar extends class_1792 {

    public Crowbar(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NonNull class_1269 method_7884(class_1838 useOnContext) {
        // A use with no player, or without shift held, keeps the item's default behaviour.
        if (useOnContext.method_8036() == null || !useOnContext.method_8036().method_5715()) {
            return super.method_7884(useOnContext);
        }

        var clickedBlock = useOnContext.method_8045().method_8320(useOnContext.method_8037()).method_26204();
        var location = class_7923.field_41175.method_10221(clickedBlock);
        var clickedPos = useOnContext.method_8037();
        var blockState = useOnContext.method_8045().method_8320(clickedPos);
        Crowbarable crowbarable = null;
        if (blockState.method_26204() instanceof Crowbarable cb) {
            crowbarable = cb;
        }

        // A Crowbarable block that refuses stops the crowbar here, whatever its namespace.
        if (crowbarable != null && !crowbarable.canBeCrowbard(useOnContext.method_8036(), useOnContext.method_8045(), clickedPos, blockState)) {
            return super.method_7884(useOnContext);
        }

        // Refusing blocks have already returned above, so the bracket only holds for blocks
        // without the interface. Such a block from any namespace other than "dismember" gets the
        // default use.
        if (!location.method_12836().equals("dismember") && (crowbarable == null || !crowbarable.canBeCrowbard(useOnContext.method_8036(), useOnContext.method_8045(), clickedPos, blockState))) {
            return super.method_7884(useOnContext);
        }

        // Hand the block's drops to the player and remove the block
        if (!useOnContext.method_8045().method_8608()
                && (crowbarable == null || !crowbarable.customInteraction(useOnContext.method_8036(), useOnContext.method_8045(), clickedPos, blockState))) {
            // The cast holds because this branch runs only when method_8608 is false. A
            // customInteraction that returns true skips this whole branch, but the sound below
            // still plays.
            class_3218 serverLevel = (class_3218) useOnContext.method_8045();
            // The loot context carries the block centre, its state, the item in the hand used and
            // the block entity there, so tool-dependent loot sees the crowbar stack.
            class_8567.class_8568 builder = new class_8567.class_8568(serverLevel)
                    .method_51874(class_181.field_24424, class_243.method_24953(clickedPos))
                    .method_51874(class_181.field_1224, blockState)
                    .method_51874(class_181.field_1229, useOnContext.method_8036().method_5998(useOnContext.method_20287()))
                    .method_51874(class_181.field_1228, useOnContext.method_8045().method_8321(clickedPos));

            List<class_1799> drops = blockState.method_26189(builder);
            for (class_1799 drop : drops) {
                // Any drop the inventory does not accept is handed to method_7328 instead.
                if (!useOnContext.method_8036().method_31548().method_7394(drop)) {
                    useOnContext.method_8036().method_7328(drop, true);
                }
            }

            // The block is removed without its own drops because they were already handed to the
            // player above. 512 is the usual maximum depth of neighbour updates. Its broken hook
            // then runs, as it does after a player breaks it.
            useOnContext.method_8045().method_30093(useOnContext.method_8037(), false, useOnContext.method_8036(), 512);
            clickedBlock.method_9585(useOnContext.method_8045(), clickedPos, blockState);
        }

        // The pitch is 1.0 plus 0.4 times a random float from the level; for example, 0.5 gives
        // 1.2.
        useOnContext.method_8036().method_5783(class_3417.field_15197, 1.0F, 1.0F + useOnContext.method_8045().method_8409().method_43057() * 0.4F);
        return class_1269.field_5812;
    }
}
