/*
 * Places, connects and tears down a multiblock kiln of twelve positions: six platform blocks in
 * two rows of three, three pedestals in front flagged as part of the kiln, and three slabs on
 * those pedestals. Placement first checks that every position can be replaced and returns the
 * bottom middle state. The other eleven blocks are then set from that state. Breaking any part
 * steps back to the bottom middle position and clears all twelve, with a per-thread flag stopping
 * nested teardowns. The platform blocks carry a KilnBlockEntity.
 */
package dev.rbn.dismember.content.power.machines.kiln;

import dev.rbn.dismember.content.Crowbarable;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlock;
import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;

public class KilnPlatformBlock extends BloodBlock implements Crowbarable, IBE<KilnBlockEntity> {
    /**
     * TOP marks the upper row, FACING points from the platform toward the pedestals, and PART
     * tells which of the three columns a block is.
     */
    public static class_2746 TOP = class_2746.method_11825("top");
    public static class_2754<class_2350> FACING = class_2741.field_12481;
    public static class_2754<KilnPart> PART = class_2754.method_11850("kiln_part", KilnPart.class);

    // Guards against re-entrant removal while the structure is being torn down
    private static final ThreadLocal<Boolean> REMOVING = ThreadLocal.withInitial(() -> false);

    public KilnPlatformBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default is the bottom middle block facing north, the same shape method_9605 returns
        // apart from facing.
        method_9590(this.method_9564()
                .method_11657(TOP, false)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(PART, KilnPart.MIDDLE)
        );

    }

    @Override
    public boolean canBeCrowbard(class_1657 player, class_1937 level, class_2338 blockPos, class_2680 blockState) {
        // No kiln block accepts the crowbar.
        return false;
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 thisState, class_2350 direction) {
        // Any neighbouring kiln block counts as connected, so the six platform blocks link to each
        // other; the bottom middle block also connects front and back, and every other case falls
        // back to the parent rule.
        class_2338 adjacentPos = pos.method_10093(direction);
        class_2680 adjacentState = world.method_8320(adjacentPos);
        if (adjacentState.method_26204() instanceof KilnPlatformBlock) return true;
        if (!thisState.method_11654(TOP) && thisState.method_11654(PART).equals(KilnPart.MIDDLE)) {
            return thisState.method_11654(FACING).equals(direction) || thisState.method_11654(FACING).method_10153().equals(direction);
        }
        return super.isConnected(world, pos, thisState, direction);
    }

    @Override
    public int pressureCost() {
        return 64;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The kiln faces opposite the player's facing, so the pedestal row ends up on the player's
        // side.
        class_2350 facingTo = context.method_8042().method_10153();
        class_2338 start = context.method_8037();

        // If any of the twelve positions cannot be replaced, returning null cancels the placement.
        for (class_2338 position : getStructurePositions(start, facingTo)) {
            if (!context.method_8045().method_8320(position).method_26166(context)) {
                return null;
            }
        }

        return method_9564()
                .method_11657(FACING, facingTo)
                .method_11657(TOP, false)
                .method_11657(PART, KilnPart.MIDDLE);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, @NonNull class_1799 stack) {
        // Flag 3 notifies neighbours and sends the change to clients. Every copied state keeps
        // FACING; right is the clockwise side and left the counterclockwise side, matching
        // getPedestals and destroyStructure.
        level.method_8652(pos.method_10084(), state.method_11657(TOP, true), 3);
        class_2350 facing = state.method_11654(FACING);

        level.method_8652(pos.method_10093(facing.method_10170()), state.method_11657(PART, KilnPart.RIGHT), 3);
        level.method_8652(pos.method_10093(facing.method_10170()).method_10084(), state.method_11657(TOP, true).method_11657(PART, KilnPart.RIGHT), 3);

        level.method_8652(pos.method_10093(facing.method_10160()), state.method_11657(PART, KilnPart.LEFT), 3);
        level.method_8652(pos.method_10093(facing.method_10160()).method_10084(), state.method_11657(TOP, true).method_11657(PART, KilnPart.LEFT), 3);


        // The pedestal row goes straight ahead, then slabs above each pedestal, all with their
        // KILN flag set; these spots were only checked as replaceable, so whatever stood there is
        // overwritten.
        level.method_8652(pos.method_10093(facing), AllBlocks.PEDESTAL.getBlock().method_9564().method_11657(PedestalBlock.KILN, true), 3);
        level.method_8652(pos.method_10093(facing).method_10093(facing.method_10170()), AllBlocks.PEDESTAL.getBlock().method_9564().method_11657(PedestalBlock.KILN, true), 3);
        level.method_8652(pos.method_10093(facing).method_10093(facing.method_10160()), AllBlocks.PEDESTAL.getBlock().method_9564().method_11657(PedestalBlock.KILN, true), 3);

        level.method_8652(pos.method_10093(facing).method_10084(), AllBlocks.INDUSTRIAL_IRON_TILE_SLAB.getBlock().method_9564().method_11657(class_2482.field_11501, class_2771.field_12679).method_11657(KilnSlabBlock.KILN, true), 3);
        level.method_8652(pos.method_10093(facing).method_10093(facing.method_10170()).method_10084(), AllBlocks.INDUSTRIAL_IRON_TILE_SLAB.getBlock().method_9564().method_11657(class_2482.field_11501, class_2771.field_12679).method_11657(KilnSlabBlock.KILN, true), 3);
        level.method_8652(pos.method_10093(facing).method_10093(facing.method_10160()).method_10084(), AllBlocks.INDUSTRIAL_IRON_TILE_SLAB.getBlock().method_9564().method_11657(class_2482.field_11501, class_2771.field_12679).method_11657(KilnSlabBlock.KILN, true), 3);
    }

    /**
     * Lists the twelve positions in a fixed order: middle, right and left columns bottom then top,
     * the three pedestal spots, then the three slabs above them. Placement checks and teardown
     * both use this list, so any block added in method_9567 must be added here too.
     */
    private List<class_2338> getStructurePositions(class_2338 start, class_2350 facing) {
        List<class_2338> positions = new ArrayList<>();

        positions.add(start);
        positions.add(start.method_10084());

        positions.add(start.method_10093(facing.method_10170()));
        positions.add(start.method_10093(facing.method_10170()).method_10084());

        positions.add(start.method_10093(facing.method_10160()));
        positions.add(start.method_10093(facing.method_10160()).method_10084());

        positions.add(start.method_10093(facing));
        positions.add(start.method_10093(facing).method_10093(facing.method_10170()));
        positions.add(start.method_10093(facing).method_10093(facing.method_10160()));

        positions.add(start.method_10093(facing).method_10084());
        positions.add(start.method_10093(facing).method_10093(facing.method_10170()).method_10084());
        positions.add(start.method_10093(facing).method_10093(facing.method_10160()).method_10084());

        return positions;
    }

    private void destroyStructure(class_1937 level, class_2338 brokenPos, class_2680 state, boolean dropLoot) {
        if (REMOVING.get()) return;

        REMOVING.set(true);
        try {
            // Step back to the bottom middle block
            class_2338 start = state.method_11654(TOP) ? brokenPos.method_10074() : brokenPos;
            class_2350 facing = state.method_11654(FACING);
            // RIGHT sits clockwise of the middle and LEFT counterclockwise, so each steps the
            // opposite way.
            switch (state.method_11654(PART)) {
                case RIGHT -> start = start.method_10093(facing.method_10160());
                case LEFT -> start = start.method_10093(facing.method_10170());

            }

            // Every non-air block at the twelve positions is removed, whatever it now is,
            // including the block being broken.
            for (class_2338 pos : getStructurePositions(start, facing)) {
                class_2680 target = level.method_8320(pos);

                if (!target.method_26215()) {
                    level.method_8650(pos, false);
                }
            }

            // One kiln item drops at the bottom middle position, only on the server side, however
            // many blocks were cleared.
            if (dropLoot && !level.method_8608()) {
                class_2248.method_9577(level, start, new class_1799(this));
            }

        } finally {
            // The finally block clears the flag even if removal throws, so later breaks still tear
            // the structure down.
            REMOVING.set(false);
        }
    }


    /**
     * Breaking any one of the blocks tears down the whole structure before the default break
     * handling; the kiln item drops unless the player is in creative mode.
     */
    @Override
    public @NonNull class_2680 method_9576(class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @NonNull class_1657 player) {
        destroyStructure(level, blockPos, blockState, !player.method_68878());
        return super.method_9576(level, blockPos, blockState, player);
    }

    @Override
    public void method_9585(class_1936 levelAccessor, class_2338 blockPos, class_2680 blockState) {
        // Skipped when this removal comes from destroyStructure itself. The break hook above has
        // already dropped the kiln, so this pass drops nothing.
        if (!REMOVING.get()) {
            destroyStructure((class_1937) levelAccessor, blockPos, blockState, false);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here for the states set by the constructor and
        // by placement to exist.
        builder.method_11667(TOP, FACING, PART);
    }

    @Override
    protected boolean method_9558(@NonNull class_2680 blockState, @NonNull class_4538 levelReader, @NonNull class_2338 blockPos) {
        return super.method_9558(blockState, levelReader, blockPos);
    }

    /**
     * Links this block to KilnBlockEntity, whose tick does the cooking.
     */
    @Override
    public Class<KilnBlockEntity> getBlockEntityClass() {
        return KilnBlockEntity.class;
    }

    @Override
    public class_2591<? extends KilnBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.KILN;
    }
}
