/*
 * A redstone source mounted on a block face stores its output strength, 0 to 15, in the block
 * state. Each right-click moves the strength by one: up on a normal click and down when the player
 * is sneaking. A step that would leave that range only plays a sound. The block emits the stored
 * strength on every side and names its block entity type, which animates a needle from the same
 * state. Its look-at text shows the power read back from the world.
 */
package dev.rbn.dismember.content.logistics.roundabout;

import dev.rbn.dismember.client.render.view.IHaveViewInformation;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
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
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class RoundaboutLeverBlock extends class_2248 implements IBE<RoundaboutLeverBlockEntity>, IHaveViewInformation {

    /**
     * FACING points toward the face the block is attached to. POWER is both the stored setting and
     * the signal the block emits.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12525;
    public static final class_2758 POWER = class_2741.field_12511;

    public RoundaboutLeverBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        // New blocks face up with power 0. Placement replaces the facing but keeps the power at 0.
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11036)
                .method_11657(POWER, 0)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(FACING, POWER);
        super.method_9515(pBuilder);
    }

    @Nullable
    @Override
    public class_2680 method_9605(@NonNull class_1750 pContext) {
        // FACING is the opposite of the clicked face. Clicking the underside of a block gives UP,
        // so the UP shape below sits at the top of the cell, against that block.
        return method_9564().method_11657(FACING, pContext.method_8038().method_10153());
    }

    @Override
    protected @NonNull class_265 method_9530(class_2680 pState, @NonNull class_1922 pLevel, @NonNull class_2338 pPos, @NonNull class_3726 pContext) {
        // Each plate is 8x8 pixels and 3 deep, flush with the side FACING names. NORTH gives z 0
        // to 3, and EAST gives x 13 to 16. The switch covers all six directions.
        return switch (pState.method_11654(FACING)) {
            case field_11036 -> class_2248.method_9541(4, 13, 4, 12, 16, 12);
            case field_11033 -> class_2248.method_9541(4, 0, 4, 12, 3, 12);
            case field_11043 -> class_2248.method_9541(4, 4, 0, 12, 12, 3);
            case field_11035 -> class_2248.method_9541(4, 4, 13, 12, 12, 16);
            case field_11039 -> class_2248.method_9541(0, 4, 4, 3, 12, 12);
            case field_11034 -> class_2248.method_9541(13, 4, 4, 16, 12, 12);
        };
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 pStack, @NonNull class_2680 pState, @NonNull class_1937 pLevel,
                                               @NonNull class_2338 pPos, @NonNull class_1657 pPlayer,
                                               @NonNull class_1268 pHand, @NonNull class_3965 pHitResult) {

        // The same result is returned whatever cycle does, including when the power is already at
        // a limit.
        if (pPlayer.method_5715())
            cycle(-1, pState, pLevel, pPos);
        else
            cycle(1, pState, pLevel, pPos);
        return class_1269.field_5812;
    }

    /**
     * power is a step added to the current strength, not a new absolute value. Any result outside
     * 0 to 15 plays one sound at a random pitch from 0.8 to 1.0 and returns without changing the
     * state. For example, 15 + 1 = 16 is rejected.
     */
    public void cycle(int power, class_2680 pState, class_1937 pLevel, class_2338 pPos) {
        int rPower = pState.method_11654(POWER);
        rPower += power;

        if (rPower > 15) {
            pLevel.method_8396(null, pPos, class_3417.field_46935, class_3419.field_15245, 1f, 0.8f + pLevel.method_8409().method_43057() * 0.2f);
            return;
        }
        else if (rPower < 0) {
            pLevel.method_8396(null, pPos, class_3417.field_46935, class_3419.field_15245, 1f, 0.8f + pLevel.method_8409().method_43057() * 0.2f);
            return;
        }

        // The multiply is integer and the divide is float, so the pitch rises linearly. Power 0
        // gives 0.5, 8 gives 1.0 and 15 gives 1.4375.
        float pitch = rPower * 2 / 32F + 0.5f;
        pLevel.method_8396(null, pPos, class_3417.field_14762, class_3419.field_15245, 1f, pitch);

        // Flag 3 notifies neighbours and sends the change to clients. Redstone and the client-side
        // needle both read this state.
        pLevel.method_8652(pPos, pState.method_11657(POWER, rPower), 3);
    }

    @Override
    public Class<RoundaboutLeverBlockEntity> getBlockEntityClass() {
        return RoundaboutLeverBlockEntity.class;
    }

    @Override
    protected boolean method_9506(@NonNull class_2680 pState) {
        // A power source, so redstone dust connects to it.
        return true;
    }

    @Override
    protected int method_9524(@NonNull class_2680 pState, @NonNull class_1922 pBlockAccess, @NonNull class_2338 pPos, @NonNull class_2350 pSide) {
        // The same strength is returned for every side; pSide is ignored.
        return pState.method_11654(POWER);
    }

    @Override
    public class_2591<? extends RoundaboutLeverBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.ROUNDABOUT_LEVER;
    }

    @Override
    public List<class_2561> text(class_3965 hitResult, class_638 level, class_746 player) {
        List<class_2561> components = new ArrayList<>();
        // Returns two lines: a heading, then the translated power label followed by ": " and the
        // number.
        components.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
        // The power comes from the world state at the hit position, not from a state passed in.
        components.add(class_2561.method_43471("view.dismember.power").method_10852(
                class_2561.method_43470(": " + level.method_8320(hitResult.method_17777()).method_11654(POWER)).method_27692(class_124.field_1080)
        ).method_27692(class_124.field_1063));
        return components;
    }

    @Override
    public @Nullable class_1799 drawable(class_3965 hitResult, class_638 level, class_746 player) {
        return null;
    }
}
