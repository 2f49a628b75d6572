/*
 * PedestalBlock ties a boolean KILN block-state property to a PedestalBlockEntity and turns clicks
 * into changes to that entity's stacks. Clicking the field_11033 face with a stack copies it into
 * the entity's comparable slot. Clicking field_11036 puts the whole held stack into the empty slot
 * 0 and clears the hand. A click with no item hands back the other stack first, or else all of
 * slot 0. method_9572 reports 15 or 0 from the entity's matching(), and text and drawable read the
 * same entity to build view information.
 */
package dev.rbn.dismember.content.logistics.pedestal;

import dev.rbn.dismember.client.render.view.IHaveViewInformation;
import dev.rbn.dismember.content.Crowbarable;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;

public class PedestalBlock extends class_2248 implements IBE<PedestalBlockEntity>, IHaveViewInformation, Crowbarable {
    public static final class_2746 KILN = class_2746.method_11825("kiln");

    public PedestalBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state sets KILN explicitly, and method_9515 adds KILN to the builder; both
        // go together.
        this.method_9590(this.method_9564().method_11657(KILN, false));
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(KILN);
    }

    @Override
    public boolean canBeCrowbard(class_1657 player, class_1937 level, class_2338 blockPos, class_2680 blockState) {
        return !blockState.method_11654(KILN);
    }

    @Override protected float method_9594(class_2680 blockState, @NonNull class_1657 player, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos) {
        // With KILN set this returns 0 for any player; otherwise the value comes from super
        // unchanged.
        return blockState.method_11654(KILN) ? 0 : super.method_9594(blockState, player, blockGetter, blockPos);
    }
    @Override public Class<PedestalBlockEntity> getBlockEntityClass() { return PedestalBlockEntity.class; }
    @Override public class_2591<? extends PedestalBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.PEDESTAL; }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // x and z span 0 to 16 and y spans 0 to 14, so the top sits 2 of 16 units below a full
        // cube; the renderer's 0.89 height sits just above that 0.875 mark.
        return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 14.0, 16.0);
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        if (level.method_8321(blockPos) instanceof PedestalBlockEntity pedestal) {
            boolean empty = pedestal.method_5438(0).method_7960();
            // field_11033 and field_11036 are distinct constants, so at most one of comparable and
            // top is true.
            boolean comparable = blockHitResult.method_17780().equals(class_2350.field_11033);
            boolean top = blockHitResult.method_17780().equals(class_2350.field_11036);

            // This branch ignores whether slot 0 is full and never shrinks the held stack. An
            // empty hand stores an empty copy, after which matching() only checks that some slot
            // holds an item.
            if (comparable) {
                pedestal.insertItem(itemStack.method_7972(), player.method_73189(), true);
                level.method_8396(null, blockPos, class_3417.field_43155, class_3419.field_15245, 1, 1);
                return class_1269.field_5812;
            } else if (top && empty && !itemStack.method_7960()) {
                pedestal.insertItem(itemStack.method_7972(), player.method_73189(), false);
                player.method_6122(interactionHand, class_1799.field_8037);
                level.method_8396(null, blockPos, class_3417.field_43155, class_3419.field_15245, 1, 1);
                return class_1269.field_5812;
            }
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override protected boolean method_9498(@NonNull class_2680 blockState) { return true; }
    /**
     * Returns 15 while pedestal.matching() holds, and 0 when it does not or when the entity is
     * missing.
     */
    @Override protected int method_9572(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2350 direction) {
        if (level.method_8321(blockPos) instanceof PedestalBlockEntity pedestal) {
            return pedestal.matching() ? 15 : 0;
        }
        return 0;
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_3965 blockHitResult) {
        if (level.method_8321(blockPos) instanceof PedestalBlockEntity pedestal) {
            boolean empty = pedestal.method_5438(0).method_7960();
            // The other stack is checked first, so one click takes back only one slot: otherStack
            // if it is filled, slot 0 on a later click.
            if (!pedestal.getOtherStack().method_7960()) {
                    // What the inventory does not take of the copy is dropped with method_7328.
                    // The pedestal's slot is cleared either way.
                    class_1799 other = pedestal.getOtherStack().method_7972();
                    if (!player.method_31548().method_7394(other)) player.method_7328(other, true);

                // setOtherItem also sends all three stacks to players and calls sync().
                pedestal.setOtherItem(class_1799.field_8037);
                level.method_8396(null, blockPos, class_3417.field_43155, class_3419.field_15245, .5f, .5f);
                // Volume and pitch each add 0.2 times a separate method_43057 result to 0.9.
                level.method_8396(null, blockPos, class_3417.field_15197, class_3419.field_15245, 0.9F + level.field_9229.method_43057() * 0.2F, 0.9F + level.field_9229.method_43057() * 0.2F);
                return class_1269.field_5812;
            } else if (!empty) {
                // Takes the whole of slot 0 and sends the cleared state to players.
                class_1799 stack = pedestal.method_5434(0, pedestal.method_5438(0).method_7947());
                    if (!player.method_31548().method_7394(stack)) player.method_7328(stack, true);
                level.method_8396(null, blockPos, class_3417.field_43155, class_3419.field_15245, .5f, .5f);
                level.method_8396(null, blockPos, class_3417.field_15197, class_3419.field_15245, 0.9F + level.field_9229.method_43057() * 0.2F, 0.9F + level.field_9229.method_43057() * 0.2F);
                return class_1269.field_5812;
            }
        }
        // Reached when both slots are empty or no pedestal entity is present.
        return class_1269.field_5811;
    }

    // Viewable
    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        List<class_2561> text = new ArrayList<>();

        // Only the field_11036 face produces lines; other faces leave the list at size 0.
        if (level.method_8321(result.method_17777()) instanceof PedestalBlockEntity pedestalBlockEntity && result.method_17780().equals(class_2350.field_11036)) {
            text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
            text.add(class_2561.method_43471("view.dismember.contains").method_27692(class_124.field_1080));

            if (!pedestalBlockEntity.method_5438(0).method_7960()) {
                // Each item line reads as two spaces, a copy of the stack's name, then " x" and
                // the count, e.g. "  <name> x5".
                text.add(class_2561.method_43470("  ").method_10852(pedestalBlockEntity.method_5438(0).method_63693().method_27661().method_27692(class_124.field_1063).method_27693(" x" + pedestalBlockEntity.method_5438(0).method_7947())).method_27692(class_124.field_1063));
            }

            if (!pedestalBlockEntity.getOtherStack().method_7960()) {
                text.add(class_2561.method_43470("  ").method_10852(pedestalBlockEntity.getOtherStack().method_63693().method_27661().method_27692(class_124.field_1063).method_27693(" x" + pedestalBlockEntity.getOtherStack().method_7947())).method_27692(class_124.field_1063));
            }
        }

        // The two header lines alone mean no item was listed, so an empty pedestal shows nothing
        // instead of bare headers.
        if (text.size() <= 2) text.clear();

        return text;
    }

    @Override
    public class_1799 drawable(class_3965 result, class_638 level, class_746 player) {

        // The other stack wins over slot 0; null comes back when both are empty or no pedestal
        // entity is there.
        if (level.method_8321(result.method_17777()) instanceof PedestalBlockEntity pedestalBlockEntity) {
            if (!pedestalBlockEntity.getOtherStack().method_7960()) return pedestalBlockEntity.getOtherStack();
            else if (!pedestalBlockEntity.method_5438(0).method_7960()) return pedestalBlockEntity.method_5438(0);
        }
        return null;
    }
}
