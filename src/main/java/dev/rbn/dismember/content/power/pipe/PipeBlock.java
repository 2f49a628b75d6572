/*
 * Models a pipe whose six boolean properties record which neighbours it joins. The properties are
 * recomputed from all six neighbours on placement and on every neighbour update. A neighbour joins
 * if it is any PipeBlock, or another IBlood block whose own isConnected accepts the shared face.
 * isConnected answers the same question for other blocks by reading the properties. The shape is a
 * central cube plus one arm per set property. Using an item on the pipe goes through an
 * Encasement, and the block entity is a BloodBlockEntity of type PIPE.
 */
package dev.rbn.dismember.content.power.pipe;

import dev.rbn.dismember.content.decoration.encasement.EncasableBlock;
import dev.rbn.dismember.content.decoration.encasement.Encasement;
import dev.rbn.dismember.content.decoration.encasement.EncasementContext;
import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.base.IBlood;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class PipeBlock extends BloodBlock implements IBE<BloodBlockEntity>, EncasableBlock {
    /**
     * The constructor defaults all six flags to false, and updateConnections rewrites all of them
     * together.
     */
    public static final class_2746 UP = class_2746.method_11825("up");
    public static final class_2746 DOWN = class_2746.method_11825("down");
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 WEST = class_2746.method_11825("west");

    /**
     * CORE spans 4 to 12 on every axis. Each arm below runs from a face of the core (4 or 12) out
     * to the edge (0 or 16) on its own axis.
     */
    protected static class_265 CORE = class_2248.method_9541(4,4,4,12,12,12);

    protected static final class_265 UP_SHAPE = class_2248.method_9541(4,12, 4, 12, 16, 12);
    protected static final class_265 DOWN_SHAPE = class_2248.method_9541(4,0,4,12,4,12);
    protected static final class_265 NORTH_SHAPE = class_2248.method_9541(4,4,0,12,12,4);
    protected static final class_265 SOUTH_SHAPE = class_2248.method_9541(4,4,12,12,12,16);
    protected static final class_265 EAST_SHAPE = class_2248.method_9541(12,4,4,16,12,12);
    protected static final class_265 WEST_SHAPE = class_2248.method_9541(0,4,4,4,12,12);

    public PipeBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
                .method_11657(UP, false).method_11657(DOWN, false)
                .method_11657(NORTH, false).method_11657(SOUTH, false)
                .method_11657(EAST, false)
                .method_11657(WEST, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All six must be registered, since the default state and updateConnections set every one
        // of them.
        builder.method_11667(UP, DOWN, NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 ctx) {
        // The new state starts from the default, and its flags come from the neighbours already in
        // place.
        return this.updateConnections(ctx.method_8045(), ctx.method_8037(), this.method_9564());
    }

    protected @NonNull class_2680 method_9559(
            @NonNull class_2680 blockState, @NonNull class_4538 levelReader, @NonNull class_10225 scheduledTickAccess, @NonNull class_2338 blockPos, @NonNull class_2350 direction, @NonNull class_2338 blockPos2, @NonNull class_2680 blockState2, @NonNull class_5819 randomSource) {
        // It ignores which side changed and recomputes all six flags. levelReader is cast to
        // class_1936 for updateConnections.
        return this.updateConnections((class_1936)levelReader, blockPos, blockState);
    }

    private boolean connectsTo(class_1936 level, class_2338 pos, class_2680 state, class_2350 dir) {
        // state is the neighbour's state. A non-pipe IBlood neighbour is asked through its own
        // isConnected, with a position and face derived from dir, so it can refuse a side. Any
        // PipeBlock, PressurePipeBlock included, always connects, and any other block never does.
        if(state.method_26204() instanceof IBlood b && !(state.method_26204() instanceof PipeBlock)) {
            return b.isConnected(level, pos.method_10093(dir), state, dir.method_10153());
        } else if (state.method_26204() instanceof PipeBlock) {
            return true;
        }

        return false;
    }

    public void method_9496(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_5819 randomSource) {
        // This runs only when method_8608 is true. It picks a point offset randomly on each axis
        // from the block centre, and the particle gets velocity (0, -.1, 0).
        if(level.method_8608()) {
            class_243 p = blockPos.method_46558().method_1031(-.5f + level.method_8409().method_43057() * .75f, -.5f + level.method_8409().method_43057() * .75f, -.5f + level.method_8409().method_43057() * .75f);

            if(level.method_8321(blockPos) instanceof BloodBlockEntity b) {
                // A particle needs a BloodBlockEntity here with flow above 0, and method_43048(10)
                // must return 0 or less.
                if(b.getFlow() > 0 && level.method_8409().method_43048(10) <= 0) {
                    level.method_8406(class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350, 0, -.1f, 0);
                }
            }
        }
    }

    /**
     * Each neighbour is read once and fed to connectsTo. Any other properties of state are kept.
     */
    private class_2680 updateConnections(class_1936 level, class_2338 pos, class_2680 state) {
        boolean up = connectsTo(level, pos, level.method_8320(pos.method_10084()), class_2350.field_11036);
        boolean down = connectsTo(level, pos, level.method_8320(pos.method_10074()), class_2350.field_11033);
        boolean north = connectsTo(level, pos, level.method_8320(pos.method_10095()), class_2350.field_11043);
        boolean south = connectsTo(level, pos, level.method_8320(pos.method_10072()), class_2350.field_11035);
        boolean east = connectsTo(level, pos, level.method_8320(pos.method_10078()), class_2350.field_11034);
        boolean west = connectsTo(level, pos, level.method_8320(pos.method_10067()), class_2350.field_11039);

        return state
                .method_11657(UP, up).method_11657(DOWN, down)
                .method_11657(NORTH, north).method_11657(SOUTH, south)
                .method_11657(EAST, east)
                .method_11657(WEST, west);
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // It returns true when the flag matching face is set. Otherwise it defers to the inherited
        // isConnected, which may still accept a side whose flag is clear.
        if(state.method_11654(UP) && face.equals(class_2350.field_11036)) {
            return true;
        } else if(state.method_11654(DOWN) && face.equals(class_2350.field_11033)) {
            return true;
        } else if(state.method_11654(NORTH) && face.equals(class_2350.field_11043)) {
            return true;
        } else if(state.method_11654(SOUTH) && face.equals(class_2350.field_11035)) {
            return true;
        } else if(state.method_11654(EAST) && face.equals(class_2350.field_11034)) {
            return true;
        } else if(state.method_11654(WEST) && face.equals(class_2350.field_11039)) {
            return true;
        }

        return super.isConnected(world, pos, state, face);
    }

    @Override
    public @NonNull class_265 method_9530(
            class_2680 state, @NonNull class_1922 level, @NonNull class_2338 pos, @NonNull class_3726 context) {
        // Arms are merged into CORE through method_1084. For example, a pipe with only UP and
        // NORTH set yields CORE with UP_SHAPE and NORTH_SHAPE added.
        class_265 shape = CORE;
        if(state.method_11654(UP)) {
            shape = class_259.method_1084(shape, UP_SHAPE);
        }

        if(state.method_11654(DOWN)) {
            shape = class_259.method_1084(shape, DOWN_SHAPE);
        }

        if(state.method_11654(NORTH)) {
            shape = class_259.method_1084(shape, NORTH_SHAPE);
        }

        if(state.method_11654(SOUTH)) {
            shape = class_259.method_1084(shape, SOUTH_SHAPE);
        }

        if(state.method_11654(EAST)) {
            shape = class_259.method_1084(shape, EAST_SHAPE);
        }

        if(state.method_11654(WEST)) {
            shape = class_259.method_1084(shape, WEST_SHAPE);
        }

        return shape;
    }

    @Override
    public Class<BloodBlockEntity> getBlockEntityClass() {
        return BloodBlockEntity.class;
    }

    @Override
    public class_2591<? extends BloodBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.PIPE;
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Every item use goes to a newly built Encasement, whose construct call produces the
        // interaction result.
        return getEncasement().construct(level, blockPos, blockState, player, interactionHand, blockHitResult);
    }

    @Override
    public Encasement getEncasement() {
        // A new Encasement is built on each call from three EncasementContext entries. Each entry
        // lists a different first block, PIPE second and a matching third block.
        return new Encasement.Builder()
                .add(new EncasementContext(
                        AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock(),
                        AllBlocks.PIPE.getBlock(),
                        AllBlocks.INDUSTRIAL_IRON_BLOCK_PIPE.getBlock()
                )).add(new EncasementContext(
                        AllBlocks.WOODEN_FLOORING.getBlock(),
                        AllBlocks.PIPE.getBlock(),
                        AllBlocks.WOODEN_FLOORING_PIPE.getBlock()
                )).add(new EncasementContext(
                        AllBlocks.INDUSTRIAL_GRATE.getBlock(),
                        AllBlocks.PIPE.getBlock(),
                        AllBlocks.INDUSTRIAL_GRATE_PIPE.getBlock()
                )).build();
    }
}
