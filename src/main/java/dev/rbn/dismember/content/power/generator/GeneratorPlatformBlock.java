/*
 * Keeps flat platform blocks grouped into a 3 by 2 or 2 by 3 footprint, with each block marked by
 * its position in it, and provides look-at hints for them. Placement and server-side neighbour
 * updates call updateStructure. It flood-fills the connected platform blocks on one layer with
 * collectFlat and measures their bounding box. It then either writes a GeneratorPart into every
 * cell or resets the group to SINGLE, and both paths end in spawnEdgeParticles. isConnected, text
 * and drawable read back the PART written here, so they only react once a group has formed.
 */
package dev.rbn.dismember.content.power.generator;

import dev.rbn.dismember.client.render.view.IHaveViewInformation;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.DismemberColors;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9904;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * The platform also handles if said platform is valid.
 * */
public class GeneratorPlatformBlock extends GeneratorPiece implements IHaveViewInformation {

    /**
     * Position of a block inside a formed platform; SINGLE marks a block that is not part of a
     * formed footprint.
     */
    public static final class_2754<GeneratorPart> PART = class_2754.method_11850("part", GeneratorPart.class);

    public GeneratorPlatformBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks start as SINGLE, so a lone platform reports no connected faces and no
        // top-face hint.
        method_9590(field_10647.method_11664().method_11657(PART, GeneratorPart.SINGLE));
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(PART);
    }

    @Override
    public @Nullable class_2680 method_9605(@NonNull class_1750 context) {
        // A null from the parent cancels placement, and the structure scan is skipped with it.
        class_2680 state = super.method_9605(context);
        if (state == null) return null;

        // Re-evaluates the group around the placement position so neighbours can form a footprint
        // or drop one.
        updateStructure(context.method_8045(), context.method_8037());
        return state;
    }

    @Override
    protected void method_9612(@NonNull class_2680 state, @NonNull class_1937 level, @NonNull class_2338 pos, @NonNull class_2248 block, @Nullable class_9904 orientation, boolean movedByPiston) {
        super.method_9612(state, level, pos, block, orientation, movedByPiston);
        // Only the server rewrites states here; the flag 3 writes in updateStructure and reset
        // send the result to clients.
        if (!level.method_8608()) updateStructure(level, pos);
    }

    private void updateStructure(class_1937 level, class_2338 origin) {
        // Every edge-connected platform block at the origin's height, in discovery order.
        List<class_2338> blocks = collectFlat(level, origin);
        // A lone block cannot form anything and is reset to SINGLE; an empty list, when the origin
        // holds no platform, changes nothing.
        if (blocks.size() < 2) {
            reset(blocks, level);
            return;
        }
        int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;

        for (class_2338 p : blocks) {
            minX = Math.min(minX, p.method_10263());
            minZ = Math.min(minZ, p.method_10260());
            maxX = Math.max(maxX, p.method_10263());
            maxZ = Math.max(maxZ, p.method_10260());
        }

        // Extents are inclusive: blocks at x 10 to 12 and z 5 to 6 give sizeX 3 and sizeZ 2.
        int sizeX = maxX - minX + 1;
        int sizeZ = maxZ - minZ + 1;

        // Only the two orientations of a six-cell footprint count; because the group lies on one
        // layer, a 3 by 2 box can hold at most six blocks.
        boolean valid = (sizeX == 3 && sizeZ == 2) || (sizeX == 2 && sizeZ == 3);

        // A wrong-sized group that already contains a formed part is left untouched, so a seventh
        // block placed beside a formed platform keeps it formed; only groups with no formed part
        // are reset and shown in the invalid colour.
        if (!valid) {
            boolean hasAssembled = false;
            for (class_2338 p : blocks) {
                class_2680 blockState = level.method_8320(p);
                if (blockState.method_26204() instanceof GeneratorPlatformBlock && blockState.method_11654(PART) != GeneratorPart.SINGLE) {
                    hasAssembled = true;
                    break;
                }
            }
            if (!hasAssembled) reset(blocks, level);
            return;
        }

        // A footprint 2 wide on x and 3 long on z selects the rotated part set.
        boolean rotated = sizeZ > sizeX;
        // 1. Check for gaps and invalid shapes before modifying anything
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Every cell of the box must hold a platform block; an L of four blocks spanning 3
                // by 2 passes the size test but is reset here, before any state changes.
                class_2338 p = new class_2338(x, origin.method_10264(), z);
                if (!(level.method_8320(p).method_26204() instanceof GeneratorPlatformBlock)) {
                    reset(blocks, level);
                    return;
                }
            }
        }

        // 2. Perform the assignments
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                class_2338 p = new class_2338(x, origin.method_10264(), z);
                class_2680 state = level.method_8320(p);
                if (state.method_26204() instanceof GeneratorPlatformBlock) {
                    // Offsets from the box's minimum corner; in the 3 by 2 example, the block at x
                    // 11, z 6 gets lx 1, lz 1 and rotated false.
                    int lx = x - minX;
                    int lz = z - minZ;
                    GeneratorPart part = GeneratorPart.from(lx, lz, rotated);
                    // Flag 3 notifies neighbours and sends the new state to clients.
                    level.method_8652(p, state.method_11657(PART, part), 3);
                }
            }
        }
        spawnEdgeParticles(level, blocks, true);
    }

    /**
     * Puts every listed platform block back to SINGLE, then marks the edges in the invalid colour;
     * an empty list changes nothing and spawns nothing.
     */
    private void reset(List<class_2338> blocks, class_1937 level) {
        for (class_2338 p : blocks) {
            class_2680 state = level.method_8320(p);
            if (state.method_26204() instanceof GeneratorPlatformBlock) level.method_8652(p, state.method_11657(PART, GeneratorPart.SINGLE), 3);
        }
        // Red particles for invalid
        spawnEdgeParticles(level, blocks, false);
    }

    private void spawnEdgeParticles(class_1937 level, List<class_2338> blocks, boolean assembled) {
        for (class_2338 pos : blocks) {
            // The body does not use ix, so each edge block emits its particles four times per
            // call.
            for (int ix = 0; ix < 4; ix++) {
                // Check each neighbor
                boolean north = !blocks.contains(pos.method_10095());
                boolean south = !blocks.contains(pos.method_10072());
                boolean east = !blocks.contains(pos.method_10078());
                boolean west = !blocks.contains(pos.method_10067());

                // A block counts as an edge when any horizontal neighbour lies outside the group;
                // in a full 3 by 2 platform every block qualifies.
                boolean isEdge = north || south || east || west;

                if (isEdge) {
                    double x = pos.method_10263() + 0.5;
                    double y = pos.method_10264() + 0.5;
                    double z = pos.method_10260() + 0.5;

                    // Green for valid, red for invalid
                    class_2390 particle = assembled ? new class_2390(DismemberColors.CORRECT, 1.0f) : new class_2390(DismemberColors.INCORRECT, 1.0f);

                    // On the client, one particle sits on the face of each open side, drifting
                    // 0.02 outward and upward; on the server, one particle per pass is sent from
                    // the block centre with spread 0.3, 0.2, 0.3 and speed 0.01.
                    if (level.method_8608()) {
                        // Wall particles
                        if (north) level.method_8406(particle, x, y, pos.method_10260(), 0, 0.02, -0.02);
                        if (south) level.method_8406(particle, x, y, pos.method_10260() + 1, 0, 0.02, 0.02);
                        if (west) level.method_8406(particle, pos.method_10263(), y, z, -0.02, 0.02, 0);
                        if (east) level.method_8406(particle, pos.method_10263() + 1, y, z, 0.02, 0.02, 0);
                    }
                    else ((class_3218) level).method_65096(particle, x, y, z, 1, 0.3, 0.2, 0.3, 0.01);
                }
            }
        }
    }


    private List<class_2338> collectFlat(class_1937 level, class_2338 start) {
        // Breadth-first search. The same position can be queued several times, and the
        // result.contains check at removal drops the repeats. The search grows through any number
        // of connected blocks, and the list lookups make it quadratic in group size.
        List<class_2338> result = new ArrayList<>();
        List<class_2338> open = new ArrayList<>();
        open.add(start);
        int baseY = start.method_10264();

        while (!open.isEmpty()) {
            class_2338 current = open.removeFirst();
            if (result.contains(current)) continue;
            if (current.method_10264() != baseY) continue;

            class_2680 state = level.method_8320(current);
            // Non-platform positions are not expanded, so the search stops at the group's border;
            // if start itself is not a platform, the result is empty.
            if (!(state.method_26204() instanceof GeneratorPlatformBlock)) continue;

            result.add(current);
            for (class_2338 next : new class_2338[]{ current.method_10095(), current.method_10072(), current.method_10078(), current.method_10067() }) {
                if (!result.contains(next)) open.add(next);
            }
        }
        return result;
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Only four part and face pairs report a connection; SINGLE and every other pair give
        // false. The method reads PART, so the state must belong to this block.
        if (state.method_11654(PART).equals(GeneratorPart.X1_Z1) && face.equals(class_2350.field_11035)) return true;
        if (state.method_11654(PART).equals(GeneratorPart.X1_Z0) && face.equals(class_2350.field_11043)) return true;
        if (state.method_11654(PART).equals(GeneratorPart.X0_Z1_ROT) && face.equals(class_2350.field_11039)) return true;
        if (state.method_11654(PART).equals(GeneratorPart.X1_Z1_ROT) && face.equals(class_2350.field_11034)) return true;
        return false;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        // When the block entity holds a generator, the parent's hint is returned instead.
        boolean doDef = level.method_8321(result.method_17777()) instanceof GeneratorBlockEntity generatorBlockEntity && generatorBlockEntity.hasGenerator();
        List<class_2561> text = new ArrayList<>();
        class_2680 state = level.method_8320(result.method_17777());

        // The hint appears only for the top face of a formed platform.
        if (result.method_17780().equals(class_2350.field_11036) && !state.method_11654(PART).equals(GeneratorPart.SINGLE)) {
            text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
            text.add(
                    class_2561.method_43471("view.dismember.generator_platform.top").method_10852(class_2561.method_43471("block.dismember.generator_pump").method_27692(class_124.field_1080)).method_27693(".").method_27692(class_124.field_1063)
            );
        }

        return !text.isEmpty() && !doDef? text : super.text(result, level, player);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public class_1799 drawable(class_3965 result, class_638 level, class_746 player) {
        if (level.method_8321(result.method_17777()) instanceof GeneratorBlockEntity generatorBlockEntity && generatorBlockEntity.hasGenerator()) return super.drawable(result, level, player);

        class_2680 state = level.method_8320(result.method_17777());
        // The top of a formed platform shows the pump item as the icon; every other case without a
        // generator yields null.
        if (result.method_17780().equals(class_2350.field_11036) && !state.method_11654(PART).equals(GeneratorPart.SINGLE)) return AllBlocks.GENERATOR_PUMP.getBlock().method_8389().method_7854();

        boolean isLookingAtSide = false;
        if (result.method_17780().equals(class_2350.field_11034) && state.method_11654(GeneratorPlatformBlock.PART).equals(GeneratorPart.X1_Z1_ROT)) isLookingAtSide = true;
        if (result.method_17780().equals(class_2350.field_11039) && state.method_11654(GeneratorPlatformBlock.PART).equals(GeneratorPart.X0_Z1_ROT)) isLookingAtSide = true;
        if (result.method_17780().equals(class_2350.field_11043) && state.method_11654(GeneratorPlatformBlock.PART).equals(GeneratorPart.X1_Z0)) isLookingAtSide = true;
        if (result.method_17780().equals(class_2350.field_11035) && state.method_11654(GeneratorPlatformBlock.PART).equals(GeneratorPart.X1_Z1)) isLookingAtSide = true;

        return null;
    }

}
