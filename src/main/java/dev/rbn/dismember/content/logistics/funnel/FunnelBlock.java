/*
 * A six-way facing block that moves items between the world and the storage block entity on its
 * facing side; the transfer itself is done by its block entity each tick. The PUT state chooses
 * the direction: when set, nearby dropped items are pushed into storage, and when clear, items are
 * pulled out and dropped. Sneak-use flips PUT. Using the funnel with a non-empty filter item
 * copies that filter onto it, and an empty-handed plain use clears it. The filter's items also
 * feed the look-at overlay text.
 */
package dev.rbn.dismember.content.logistics.funnel;

import dev.rbn.dismember.client.render.view.IHaveViewInformation;
import dev.rbn.dismember.content.decoration.chest.IndustrialChestBlock;
import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class FunnelBlock extends class_2248 implements IBE<FunnelBlockEntity>, IHaveViewInformation {

    /**
     * Set only when the block is placed, from whether the neighbour on the facing side is a
     * vanilla chest or an industrial chest.
     */
    public static final class_2746 ON_CHEST = class_2746.method_11825("on_chest");
    /**
     * True pushes dropped items into storage, false pulls items from storage; the block entity
     * reads this before each action.
     */
    public static final class_2746 PUT = class_2746.method_11825("put");
    /**
     * All six directions are allowed, which is why the shape switch covers up and down.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    public FunnelBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564().method_11657(ON_CHEST, false).method_11657(PUT, false).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // The parent is called first so that any properties it defines are kept alongside these
        // three.
        builder.method_11667(ON_CHEST, PUT, FACING);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {
        // Placing while sneaking starts the funnel in push mode; a placement without a player
        // starts it in pull mode.
        return this.method_9564()
                .method_11657(FACING, blockPlaceContext.method_8042())
                .method_11657(PUT, blockPlaceContext.method_8036() != null && blockPlaceContext.method_8036().method_5715())
                .method_11657(ON_CHEST,
                        blockPlaceContext.method_8045().method_8320(blockPlaceContext.method_8037().method_10093(blockPlaceContext.method_8042())).method_26204() instanceof class_2281
                                || blockPlaceContext.method_8045().method_8320(blockPlaceContext.method_8037().method_10093(blockPlaceContext.method_8042())).method_26204() instanceof IndustrialChestBlock);
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, class_1657 player, @NonNull class_3965 blockHitResult) {
        // Sneaking always toggles the mode, even when a filter is set, and returns before the
        // filter-clearing branch is reached.
        if (player.method_5715()) {
            // Flag 3 updates neighbours and sends the new state to clients.
            level.method_8652(blockPos, blockState.method_28493(PUT), 3);
            level.method_8396(null, blockPos, class_3417.field_14762, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_5812;
        }
        // The filter is cleared only when one is set, and the lower pitch sets this sound apart
        // from applying a filter. Afterwards the method still falls through to the default
        // handling.
        if (level.method_8321(blockPos) instanceof FunnelBlockEntity funnelBlockEntity && !funnelBlockEntity.getCurrentFilter().equals(Filter.EMPTY)) {
            funnelBlockEntity.interact(Filter.EMPTY);
            level.method_8396(null, blockPos, class_3417.field_17484, class_3419.field_15245, 1.0F, 0.8F);
        }
        return super.method_55766(blockState, level, blockPos, player, blockHitResult);
    }

    @Override
    protected @NonNull class_1269 method_55765(class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Only an item whose FILTER component has at least one entry applies it; an empty filter
        // item falls through, so it cannot be used to clear a funnel.
        if (itemStack.method_57826(AllComponents.FILTER)) {
            Filter filter = itemStack.method_58694(AllComponents.FILTER);
            if (filter != null && !filter.equals(Filter.EMPTY)) {
                if (level.method_8321(blockPos) instanceof FunnelBlockEntity funnelBlockEntity) {
                    // The funnel keeps the item's Filter instance itself; the filter item later
                    // swaps in a new Filter on edit rather than changing this one.
                    funnelBlockEntity.interact(filter);
                    level.method_8396(null, blockPos, class_3417.field_17484, class_3419.field_15245, 1.0F, 1.0F);
                    return class_1269.field_5812;
                }
            }
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected @NonNull class_265 method_9530(class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Up and down give the same 8-by-8 stub as the drain. Horizontal facings give a 14-by-14
        // plate three sixteenths thick on the facing side, so north covers z from 0 to 3.
        return switch (blockState.method_11654(FACING)) {
            case field_11033 -> class_2248.method_9541(4, 0, 4, 12, 8, 12);
            case field_11036 -> class_2248.method_9541(4, 8, 4, 12, 16, 12);
            case field_11043 -> class_2248.method_9541(1, 1, 0, 15, 15, 3);
            case field_11035 -> class_2248.method_9541(1, 1, 13, 15, 15, 16);
            case field_11034 -> class_2248.method_9541(13, 1, 1, 16, 15, 15);
            case field_11039 -> class_2248.method_9541(0, 1, 1, 3, 15, 15);
        };
    }

    @Override
    public Class<FunnelBlockEntity> getBlockEntityClass() {
        // This method and the next one tie the block to its block entity class and registered type
        // for IBE.
        return FunnelBlockEntity.class;
    }

    @Override
    public class_2591<? extends FunnelBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.FUNNEL;
    }

    @Override
    public List<class_2561> text(class_3965 blockHitResult, class_638 level, class_746 player) {
        final List<class_2561> components = new ArrayList<>();
        // Lists the funnel's filter as dash-prefixed names, in the same format as the filter
        // item's tooltip; a funnel with an empty filter yields an empty list.
        if (level.method_8321(blockHitResult.method_17777()) instanceof FunnelBlockEntity funnelBlockEntity && funnelBlockEntity.getCurrentFilter() != null) {
            for (final class_6880<class_1792> item : funnelBlockEntity.getCurrentFilter().items()) {
                components.add(class_2561.method_43470("- ").method_10852(class_2561.method_43471(item.comp_349().method_7876()).method_27692(class_124.field_1080)).method_27692(class_124.field_1063));
            }
        }
        return components;
    }

    @Override
    public class_1799 drawable(class_3965 blockHitResult, class_638 level, class_746 player) {
        // No item is supplied for the overlay, only the text.
        return null;
    }
}
