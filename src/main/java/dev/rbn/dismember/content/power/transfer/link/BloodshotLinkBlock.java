/*
 * Directional link block that keeps a FACING chosen at placement and uses a half-block shape on
 * that side. It binds to BloodshotLinkBlockEntity through IBE and supplies view text for the
 * targeted block. That text comes from the generator the entity finds through its network search.
 * It reports blood flow and pressure for the block's facing and picks a pressure-loss category
 * from the ratio of network pressure to capacity.
 */
package dev.rbn.dismember.content.power.transfer.link;

import dev.rbn.dismember.client.view.IHaveViewInformation;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class BloodshotLinkBlock extends class_2248 implements IBE<BloodshotLinkBlockEntity>, IHaveViewInformation {
    public static final class_2754<class_2350> FACING = class_2741.field_12525;

    public BloodshotLinkBlock(class_4970.class_2251 properties) {
        super(properties);

        // Gives FACING a value in states that are not produced by placement.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {
        // Stores the opposite of the context's method_8038 direction. The block entity later
        // treats the neighbour one step along FACING as the attached block.
        return this.method_9564().method_11657(FACING, blockPlaceContext.method_8038().method_10153());
    }

    @Override
    protected @NonNull class_265 method_9530(class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // Each box is 8 by 8 across, spanning 4 to 12 on the other two axes, and fills the half of
        // the cube toward FACING; for example, the field_11036 case spans y 8 to 16.
        return switch (blockState.method_11654(FACING)) {
            case field_11043 -> class_2248.method_9541(4, 4, 0, 12, 12, 8);
            case field_11035 -> class_2248.method_9541(4, 4, 8, 12, 12, 16);
            case field_11034 -> class_2248.method_9541(8, 4, 4, 16, 12, 12);
            case field_11039 -> class_2248.method_9541(0, 4, 4, 8, 12, 12);
            case field_11036 -> class_2248.method_9541(4, 8, 4, 12, 16, 12);
            case field_11033 -> class_2248.method_9541(4, 0, 4, 12, 8, 12);
        };
    }

    @Override
    public Class<BloodshotLinkBlockEntity> getBlockEntityClass() {
        return BloodshotLinkBlockEntity.class;
    }

    @Override
    public class_2591<? extends BloodshotLinkBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.BLOODSHOT_LINK;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        List<class_2561> text = new ArrayList<>();
        // All lines depend on a generator being found; without one the list is returned empty.
        if (level.method_8321(result.method_17777()) instanceof BloodshotLinkBlockEntity block && block.getGenerator() != null) {
            text.add(class_2561.method_43471("view.dismember.link.connected_to_generator").method_27692(class_124.field_1061));

            // An extra warning line is added when the found holder's hasGenerator() is false.
            if (!block.getGenerator().hasGenerator())
                text.add(class_2561.method_43471("view.dismember.link.generator_issue").method_27692(class_124.field_1080));

            text.add(class_2561.method_43473());

            class_2350 facing = level.method_8320(result.method_17777()).method_11654(FACING);
            // Rounds to two decimals: 3.14159 becomes 314.159, rounds to 314, and is shown as
            // 3.14.
            double blood = Math.round(block.getGenerator().getBlood(facing) * 100D) / 100D;

            text.add(class_2561.method_43471("view.dismember.generator.blood_flow")
                    .method_27693(": ").method_10852(class_2561.method_43470(blood + "mL").method_27692(class_124.field_1061))
                    .method_27692(class_124.field_1063)
            );
            text.add(class_2561.method_43471("view.dismember.generator.blood_pressure")
                    .method_27693(": ").method_10852(class_2561.method_43470((int) block.getGenerator().getNetworkPressure(facing) + "/" + (int) block.getGenerator().getPressureCapacity())
                            .method_27692(class_124.field_1061))
                    .method_27692(class_124.field_1063)
            );

            text.add(class_2561.method_43473());

            // Thresholds are tested in rising order so that later matches override earlier ones.
            // With capacity 90, pressure 20 stays minimal, 40 is medium (above 30) and 70 is major
            // (above 60). Overpressure replaces any of them.
            String pressureType = "minimal_pressure_loss";
            if (block.getGenerator().getNetworkPressure(facing) > block.getGenerator().getPressureCapacity() / 3F)
                pressureType = "medium_pressure_loss";
            if (block.getGenerator().getNetworkPressure(facing) > block.getGenerator().getPressureCapacity() / 3F * 2F)
                pressureType = "major_pressure_loss";
            if (block.getGenerator().isOverpressured())
                pressureType = "overpressured";

            text.add(class_2561.method_43471("view.dismember.generator." + pressureType).method_27692(class_124.field_1080));
        }

        return text;
    }

    @Override
    public @Nullable class_2248 drawableBlock(class_3965 result, class_638 level, class_746 player) {
        return null;
    }
}
