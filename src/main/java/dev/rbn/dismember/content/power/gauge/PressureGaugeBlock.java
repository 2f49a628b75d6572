/*
 * Defines a directional blood block that reports the pressure of the blood inside it. Its outline
 * is a 10-by-10-pixel column lying along FACING, and it joins the network only through the face
 * opposite FACING. Looking at its front face produces an information panel built from the block
 * entity's capacity, pressure, theoretical flow and overpressure flag. The panel sorts pressure
 * into thirds of capacity, draws a ten-cell bar and shows the remaining headroom in kPa.
 */
package dev.rbn.dismember.content.power.gauge;

import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.base.DirectionalBloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;

public class PressureGaugeBlock extends DirectionalBloodBlock implements IBE<PressureGaugeBlockEntity> {
    public PressureGaugeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public Class<PressureGaugeBlockEntity> getBlockEntityClass() {
        return PressureGaugeBlockEntity.class;
    }

    @Override
    public class_2591<? extends PressureGaugeBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.PRESSURE_GAUGE;
    }

    /**
     * Each case is 15 pixels long and touches the face opposite FACING. For example, facing west
     * spans x from 1 to 16, so it sits flush against the east face where isConnected lets blood in
     * and leaves a one-pixel gap on the FACING side.
     */
    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        class_2350 dir = blockState.method_11654(FACING);

        if (dir.equals(class_2350.field_11039)) return class_2248.method_9541(1.0D, 3.0D, 3.0D, 16.0D, 13.0D, 13.0D);
        if (dir.equals(class_2350.field_11034)) return class_2248.method_9541(0.0D, 3.0D, 3.0D, 15.0D, 13.0D, 13.0D);
        if (dir.equals(class_2350.field_11043)) return class_2248.method_9541(3.0D, 3.0D, 1.0D, 13.0D, 13.0D, 16.0D);
        if (dir.equals(class_2350.field_11035)) return class_2248.method_9541(3.0D, 3.0D, 0.0D, 13.0D, 13.0D, 15.0D);
        if (dir.equals(class_2350.field_11033)) return class_2248.method_9541(3.0D, 1.0D, 3.0D, 13.0D, 16.0D, 13.0D);
        if (dir.equals(class_2350.field_11036)) return class_2248.method_9541(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D);

        return super.method_9530(blockState, blockGetter, blockPos, collisionContext);
    }

    /**
     * Only the back face, opposite FACING, accepts a blood connection; for example, a gauge facing
     * north connects to the block to its south.
     */
    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        return face.equals(state.method_11654(FACING).method_10153());
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        // Shows nothing unless the player is looking at the front face, the one FACING names.
        if (!result.method_17780().equals(level.method_8320(result.method_17777()).method_11654(FACING))) {
            return List.of();
        }

        // Also shows nothing when the entity is a blood entity with no theoretical flow. A
        // position whose entity is not a blood entity skips this check and still gets the two
        // header lines, without readings.
        if (level.method_8321(result.method_17777()) instanceof BloodBlockEntity bloodBlock && bloodBlock.getTheoreticalFlow() <= 0) {
            return List.of();
        }

        List<class_2561> text = new ArrayList<>();
        text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
        text.add(class_2561.method_43471("view.dismember.pressure").method_27692(class_124.field_1080));

        if (level.method_8321(result.method_17777()) instanceof BloodBlockEntity bloodBlock && bloodBlock.getTheoreticalFlow() > 0) {
            int capacity = bloodBlock.getCapacity();
            int pressure = bloodBlock.getPressure();

            // The ratio is taken in float so partial fills survive: 150 of 300 gives 0.5 and perc
            // 50. Pressure above capacity gives more than 100 percent.
            float percent = (float) pressure / capacity;
            int perc = Math.round(percent * 100f);
            // Integer thirds set the colour bands: capacity 300 gives bounds of 100 and 200, so
            // pressure 150 is moderate (yellow) and 250 falls into the top band.
            int third = capacity / 3;
            int twoThirds = third * 2;

            // At a capacity of Integer.MAX_VALUE only the infinity line is added, and the bar and
            // headroom lines are skipped.
            if(capacity == Integer.MAX_VALUE) {
                text.add(class_2561.method_43470("  ∞ ").method_10852(class_2561.method_43471("view.dismember.infinite")).method_27692(class_124.field_1065));
                return text;
            }

            class_2561 state;
            class_124 formatting;

            if (pressure <= third) {
                formatting = class_124.field_1060;
                state = class_2561.method_43471("view.dismember.minimal");
            }
            else if (pressure <= twoThirds) {
                formatting = class_124.field_1065;
                state = class_2561.method_43471("view.dismember.moderate");
            }
            else if (!bloodBlock.isOverpressured()) {
                formatting = class_124.field_1061;
                state = class_2561.method_43471("view.dismember.dangerous");
            }
            else {
                formatting = class_124.field_1079;
                state = class_2561.method_43471("view.dismember.overpressured");
            }

            // Number of cells to fill, rounded to the nearest tenth: 0.5 gives 5 and 0.44 gives 4.
            // A ratio above 1 still fills only the ten cells drawn.
            int filled = Math.round(percent * 10f);

            class_5250 gauge = class_2561.method_43470("[").method_27692(class_124.field_1063);

            // Filled cells take the band colour and empty cells are dark grey.
            for (int i = 0; i < 10; i++) {
                if (i < filled) {
                    gauge.method_10852(class_2561.method_43470("■").method_27692(formatting));
                }
                else {
                    gauge.method_10852(class_2561.method_43470("□").method_27692(class_124.field_1063));
                }
            }

            gauge.method_10852(class_2561.method_43470("]").method_27692(class_124.field_1063));

            // Row layout: an indent, the bracketed bar, the state word in the band colour, then
            // the rounded percentage in grey.
            text.add(class_2561.method_43470("  ")
                    .method_10852(gauge)
                    .method_10852(class_2561.method_43470(" ").method_27692(class_124.field_1080))
                    .method_10852(state.method_27661().method_27692(formatting))
                    .method_10852(class_2561.method_43470(" (" + perc + "%)").method_27692(class_124.field_1080))
            );

            text.add(class_2561.method_43471("view.dismember.remaining").method_27692(class_124.field_1080));
            // Headroom is capacity minus pressure, so 300 and 150 show "150kPa / 300kPa"; it turns
            // negative once pressure exceeds capacity.
            text.add(class_2561.method_43470("  " + (capacity - pressure) + "kPa").method_27692(formatting)
                    .method_10852(class_2561.method_43470(" / ").method_27692(class_124.field_1063))
                    .method_10852(class_2561.method_43470(capacity + "kPa").method_27692(class_124.field_1063))
            );
        }

        return text;
    }
}
