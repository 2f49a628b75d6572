/*
 * Basin block whose shape combines a full cube with the union of four boxes under field_16886, and
 * which is tied to BasinBlockEntity through AllBlockEntityTypes.BASIN. On the server, using it
 * hands the player the stack in the highest filled slot. In a development environment a
 * shift-click instead force-runs a craft. On the client the use returns field_5812 at once.
 */
package dev.rbn.dismember.content.decoration.basin;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class BasinBlock extends class_2248 implements IBE<BasinBlockEntity> {

    private static final class_265 SHAPE_INSIDE = class_2248.method_66404(12.0, 4.0, 16.0);

    /**
     * Built once when the class initialises, and returned by method_9530 for every state, position
     * and context.
     */
    protected static final class_265 SHAPE = class_156.method_656(() -> class_259.method_1072(
            class_259.method_1077(),
            class_259.method_17786(
                    class_2248.method_66395(16.0, 8.0, 0.0, 3.0),
                    class_2248.method_66395(8.0, 16.0, 0.0, 3.0),
                    class_2248.method_66404(12.0, 0.0, 3.0),
                    SHAPE_INSIDE
            ),
            class_247.field_16886
    ));

    public BasinBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public Class<BasinBlockEntity> getBlockEntityClass() {
        return BasinBlockEntity.class;
    }

    @Override
    public class_2591<? extends BasinBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.BASIN;
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        return SHAPE;
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState,
                                               @NonNull class_1937 level, @NonNull class_2338 blockPos,
                                               @NonNull class_1657 player, @NonNull class_1268 interactionHand,
                                               @NonNull class_3965 blockHitResult) {

        // The client returns straight away; only the server touches the block entity, whose sync
        // then sends the new contents to clients.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        if (level.method_8321(blockPos) instanceof BasinBlockEntity basin) {

            // Debug forced craft — shift-click in a development environment force-runs the recipe
            if (player.method_5715() && FabricLoader.getInstance().isDevelopmentEnvironment()) {
                basin.debugForceCraft();
                return class_1269.field_5812;
            }

            // The held item is not used here: each use takes the stack in the highest filled slot,
            // or gets an empty stack when the basin holds nothing.
            class_1799 extracted = basin.popLastStack();
            if (!extracted.method_7960()) {
                // A stack that the inventory does not take is passed to method_7328 instead.
                if (!player.method_31548().method_7394(extracted)) {
                    player.method_7328(extracted, true);
                }
                // The sound plays only when something came out, but the result below is
                // field_21466 either way.
                level.method_8396(null, blockPos, class_3417.field_15197, class_3419.field_15245, 0.7f, 1.0f);
            }

            return class_1269.field_21466;
        }

        // Reached when the block entity at this position is not a BasinBlockEntity.
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }
}
