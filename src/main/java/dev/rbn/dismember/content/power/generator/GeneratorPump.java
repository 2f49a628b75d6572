/*
 * A horizontal generator piece that becomes fitted when the player uses one specific item on it,
 * which sets HAS_PUMP. The item is consumed on use and added back to the drops when the block
 * breaks. HAS_PUMP also drives the look-at hints and decides whether GeneratorRenderer draws the
 * piston. Placement takes FACING from the placement context, and the shape is cut back on the side
 * opposite FACING.
 */
package dev.rbn.dismember.content.power.generator;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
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
import net.minecraft.class_8567;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class GeneratorPump extends HorizontalGeneratorPiece {

    /**
     * Whether the item has been inserted; false on every new placement.
     */
    public static final class_2746 HAS_PUMP = class_2746.method_11825("has_pump");

    public GeneratorPump(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(HAS_PUMP, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The parent is not called, so the state holds exactly these two properties.
        builder.method_11667(FACING, HAS_PUMP);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {
        // Built from the default state, so HAS_PUMP is false on placement; only FACING comes from
        // the placement context.
        return method_9564().method_11657(FACING, blockPlaceContext.method_8042());
    }

    @Override
    protected @NonNull MapCodec<? extends HorizontalGeneratorPiece> method_53969() {
        return method_54094(GeneratorPump::new);
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Boxes are in sixteenths of a block, 11 high, each 4 short on the side opposite the
        // facing; for example, south spans z 4 to 16. North and any other value share the default
        // box.
        return switch (blockState.method_11654(FACING)) {
            case field_11035 -> class_2248.method_9541(0.0, 0.0, 4.0, 16.0, 11.0, 16.0);
            case field_11034 -> class_2248.method_9541(4.0, 0.0, 0.0, 16.0, 11.0, 16.0);
            case field_11039 -> class_2248.method_9541(0.0, 0.0, 0.0, 12.0, 11.0, 16.0);
            default -> class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 11.0, 12.0);
        };
    }

    @Override
    protected @NonNull class_1269 method_55765(class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Only an unfitted pump accepts the item; every other use, including a second insert, goes
        // to the parent.
        if (itemStack.method_31574(class_1802.field_8773) && !blockState.method_11654(HAS_PUMP)) {
            level.method_8652(blockPos, blockState.method_11657(HAS_PUMP, true), 3);
            // The stack is left intact when the player's method_68878 check is true.
            if (!player.method_68878()) itemStack.method_7934(1);
            level.method_45446(blockPos, class_3417.field_21921, class_3419.field_15245, 1f, 1f, true);

            doCheck(level, blockPos, blockState, player);
            // Returning here keeps the parent's handler from also running.
            return class_1269.field_5812;
        }
        else return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected @NonNull List<class_1799> method_9560(@NonNull class_2680 blockState, class_8567.@NonNull class_8568 builder) {
        List<class_1799> stacks = super.method_9560(blockState, builder);
        // Adds the inserted item to the parent's drops so breaking the block returns it.
        if (blockState.method_11654(HAS_PUMP)) stacks.add(class_1802.field_8773.method_7854());
        return stacks;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        // With a generator present, the parent's hint is returned.
        if (level.method_8321(result.method_17777()) instanceof GeneratorBlockEntity generatorBlockEntity && generatorBlockEntity.hasGenerator()) return super.text(result, level, player);

        List<class_2561> text = new ArrayList<>();
        // Without the pump there are three lines: a header, a blank line and one naming the block
        // that is still needed.
        if (!level.method_8320(result.method_17777()).method_11654(HAS_PUMP)) {
           text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
            text.add(class_2561.method_43473());
           text.add(class_2561.method_43471("view.dismember.generator_pump.needs").method_10852(class_2561.method_43471(class_2246.field_10085.method_63499()).method_27692(class_124.field_1080)).method_27693(".").method_27692(class_124.field_1063));
        }

        return text.isEmpty()? super.text(result, level, player) : text;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public class_1799 drawable(class_3965 result, class_638 level, class_746 player) {
        if (level.method_8321(result.method_17777()) instanceof GeneratorBlockEntity generatorBlockEntity && generatorBlockEntity.hasGenerator()) return super.drawable(result, level, player);
        // The icon appears exactly when this method's text differs from the parent's, that is,
        // when the needs lines were built; otherwise the result is null.
        return text(result, level, player).equals(super.text(result, level, player))? null : class_2246.field_10085.method_8389().method_7854();
    }

}
