/*
 * Defines a decorative plushie block with a facing direction and a waterlogged flag, backed by a
 * PlushieBlockEntity. On placement it faces the player and records whether the spot already holds
 * water. While it is waterlogged it reports a water source as its fluid. Using it with an empty
 * hand makes its block entity start a squish and plays a sound whose pitch varies from click to
 * click.
 */
package dev.rbn.dismember.content.decoration.plushie;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PlushieBlock extends class_2248 implements IBE<PlushieBlockEntity>, class_3737 {

    public static class_2754<class_2350> FACING = class_2741.field_12481;
    public static class_2746 WATERLOGGED = class_2741.field_12508;

    public PlushieBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state faces north and is not waterlogged, so both properties always have a
        // value even before placement.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Both properties must be registered here before the constructor can set them on the
        // default state.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public Class<PlushieBlockEntity> getBlockEntityClass() {
        return PlushieBlockEntity.class;
    }

    @Override
    public class_2591<? extends PlushieBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.PLUSHIE;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // The facing is the opposite of the player's horizontal facing, so the plushie looks back
        // at whoever places it. Waterlogged is true when the fluid already at the target position
        // is tagged as water.
        return this.method_9564().method_11657(FACING, blockPlaceContext.method_8042().method_10153()).method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15767(class_3486.field_15517));
    }

    @Override
    protected @NonNull class_3610 method_9545(class_2680 blockState) {
        // A waterlogged plushie reports a still water source so the water survives around it.
        // Otherwise the inherited fluid state is used.
        if (blockState.method_11654(WATERLOGGED)) {
            return class_3612.field_15910.method_15785();
        }
        return super.method_9545(blockState);
    }

    protected @NonNull class_2464 method_9604(@NonNull class_2680 blockState) {
        return class_2464.field_11455;
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Box coordinates are in sixteenths of a block: the shape is 10 pixels wide and deep,
        // centred, and 14 pixels tall from the floor.
        return class_2248.method_9541(3, 0, 3, 13, 14, 13);
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_3965 blockHitResult) {
        // Without a plushie block entity at the position, the click falls through to the inherited
        // behaviour and nothing is squished.
        if (level.method_8321(blockPos) instanceof PlushieBlockEntity plushieBlockEntity) {
            plushieBlockEntity.bonk();
            // The sound plays at the block centre with no excluded player, so the clicking player
            // hears it too. The pitch is 0.9 plus a random value below 0.2, so it falls between
            // 0.9 and 1.1.
            level.method_43128(null, blockPos.method_46558().field_1352, blockPos.method_46558().field_1351, blockPos.method_46558().field_1350, class_3417.field_18056, class_3419.field_15245, 1.0F, 0.9F + player.method_59922().method_43057() * 0.2F);

            return class_1269.field_5812;
        }
        return super.method_55766(blockState, level, blockPos, player, blockHitResult);
    }
}
