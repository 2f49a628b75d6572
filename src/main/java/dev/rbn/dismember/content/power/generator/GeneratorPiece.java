/*
 * Base block for generator pieces that detects the generator structure and shares it with their
 * block entities. Placing a piece runs findGenerator, which looks for a 2 by 3 platform with a
 * correctly facing pump on every cell, plus any drains beside the middle row. A found structure's
 * position list is written into every piece's GeneratorBlockEntity, and their blood is equalised.
 * method_9585 first clears every generator entity nearby and then rechecks each remaining piece,
 * so whatever still forms a structure is mapped again. The look-at panel text reports the blood
 * level and the time left.
 */
package dev.rbn.dismember.content.power.generator;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.client.render.view.IHaveViewInformation;
import dev.rbn.dismember.content.logistics.DrainBlock;
import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public abstract class GeneratorPiece extends BloodBlock implements IHaveViewInformation, IBE<GeneratorBlockEntity> {
    public GeneratorPiece(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2591<? extends GeneratorBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.GENERATOR;
    }

    @Override
    public Class<GeneratorBlockEntity> getBlockEntityClass() {
        return GeneratorBlockEntity.class;
    }

    /**
     * Checks before calling super, passing the placer so that a player can be granted the
     * advancement.
     */
    @Override
    public void method_9567(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @Nullable class_1309 livingEntity, @NonNull class_1799 itemStack) {
        doCheck(level, blockPos, blockState, livingEntity);
        super.method_9567(level, blockPos, blockState, livingEntity, itemStack);
    }

    @Override
    public void method_9585(@NonNull class_1936 levelAccessor, @NonNull class_2338 pos, @NonNull class_2680 blockState) {
        // Clears every generator entity in a box reaching 4 blocks out horizontally and 2
        // vertically, then rechecks each piece in the same box. A piece whose check fails stays
        // unlinked.
        clearNearbyStructure((class_1937) levelAccessor, pos);

        // Re-check surrounding pieces so any remaining structure is mapped again
        for (class_2338 pos2 : class_2338.method_10097(pos.method_10069(-4, -2, -4), pos.method_10069(4, 2, 4))) {
            class_2680 state = levelAccessor.method_8320(pos2);
            if(state.method_26204() instanceof GeneratorPiece generatorPiece) {
                generatorPiece.doCheck((class_1937) levelAccessor, pos2.method_10062(), state, null);
            }
        }
        super.method_9585(levelAccessor, pos, blockState);
    }

    /**
     * Maps the structure when findGenerator returns positions. The advancement goes only to a
     * player whose placed piece, other than a drain, completes a valid structure. Rechecks pass
     * null, so they grant nothing.
     */
    public void doCheck(@NonNull class_1937 level, @NonNull class_2338 blockPos, class_2680 blockState, @Nullable class_1309 livingEntity) {
        List<class_2338> structure = findGenerator(level, blockPos, blockState);

        boolean valid = !structure.isEmpty();

        if(valid) {
            mapStructure(level, structure);
        }

        if (livingEntity instanceof class_1657 player) {
            if (valid && !(blockState.method_26204() instanceof DrainBlock)) {
                Dismember.grantAdvancement(player, class_2960.method_60655("dismember", "freshlypumped"), "in_code");
            }
        }
    }

    /**
     * Every path ends in checkPlatform, so pump and drain positions are first turned into a
     * platform position.
     */
    public List<class_2338> findGenerator(class_1937 level, class_2338 blockPos, class_2680 blockState) {
        if (blockState.method_26204() instanceof GeneratorPump) {
            return checkPump(level, blockPos, blockState);
        } else if(blockState.method_26204() instanceof GeneratorPlatformBlock) {
            return checkPlatform(level, blockPos, blockState);
        } else if(blockState.method_26204() instanceof DrainBlock) {
            return checkDrain(level, blockPos, blockState);
        }
        // Other blocks return an empty list, so placing or rechecking them alone never maps a
        // structure.
        return List.of();
    }

    /**
     * Each entity receives the same list and then calls syncBlood. Because getBlood reads 0 for
     * pieces not yet mapped, earlier calls may miss some levels. The last call sees every piece
     * mapped and sets the shared level to the highest.
     */
    private void mapStructure(class_1937 level, List<class_2338> positions) {
        for (class_2338 pos : positions) {
            if (level.method_8321(pos) instanceof GeneratorBlockEntity be) {
                be.mapGenerator(positions);
                be.syncBlood();
            }
        }
    }

    /**
     * Unlinks every generator entity in the box, whatever structure it belonged to, so
     * neighbouring structures in range depend on the recheck in method_9585 to be rebuilt.
     */
    private void clearNearbyStructure(class_1937 level, class_2338 origin) {
        for(class_2338 pos : class_2338.method_10097(origin.method_10069(-4, -2, -4), origin.method_10069(4, 2, 4))) {
            if(level.method_8321(pos) instanceof GeneratorBlockEntity be) {
                be.removeGenerator();
            }
        }
    }

    /**
     * Tries every direction in field_11062 and, for each, six start corners (offsetRight -1 or 0,
     * offsetUp -2 to 0, both measured along directionRight and direction). This lets blockPos sit
     * in any cell of a footprint 2 wide and 3 long. The first window whose six cells all pass is
     * returned; otherwise the result is empty.
     */
    private List<class_2338> checkPlatform(class_1937 level, class_2338 blockPos, class_2680 blockState) {
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2350 directionRight = direction.method_10170();

            for (int offsetRight = -1; offsetRight <= 0; offsetRight++) {
                for (int offsetUp = -2; offsetUp <= 0; offsetUp++) {
                    class_2338 startPos = blockPos.method_10079(directionRight, offsetRight).method_10079(direction, offsetUp);
                    boolean valid = true;
                    // Collects each platform position followed by the pump above it, row by row,
                    // so the startPos platform comes first and its entity becomes master.
                    List<class_2338> positions = new ArrayList<>();

                    // A failed cell breaks the x loop, and the valid test in this loop's condition
                    // then stops the rows.
                    for (int y = 0; y < 3 && valid; y++) {
                        for (int x = 0; x < 2; x++) {
                            class_2338 currentPos = startPos.method_10079(directionRight, x).method_10079(direction, y);
                            class_2680 currentState = level.method_8320(currentPos);

                            if (!(currentState.method_26204() instanceof GeneratorPlatformBlock)) {
                                valid = false;
                                break;
                            }

                            positions.add(currentPos);

                            class_2338 above = currentPos.method_10084();
                            class_2680 aboveState = level.method_8320(above);

                            if (!(aboveState.method_26204() instanceof GeneratorPump)) {
                                valid = false;
                                break;
                            }
                            if (!aboveState.method_11654(GeneratorPump.HAS_PUMP)) {
                                valid = false;
                                break;
                            }

                            // Column 0 must face directionRight and column 1 the opposite way, so
                            // the two columns of pumps face each other.
                            class_2350 expectedFacing = x == 0 ? directionRight : directionRight.method_10153();
                            if (aboveState.method_11654(GeneratorPump.FACING) != expectedFacing) {
                                valid = false;
                                break;
                            }

                            positions.add(above);
                        }
                    }

                    if (valid) {
                        // Drains standing beside the middle row belong to the structure. Those
                        // spots are also where pipes join the platform, so neither is required.
                        class_2338 leftMiddle = startPos.method_10079(direction, 1);
                        class_2338 rightMiddle = startPos.method_10079(directionRight, 1).method_10079(direction, 1);

                        // Each drain spot is one step outward from the middle row, away from the
                        // other column.
                        class_2338 leftDrainPos = leftMiddle.method_10093(directionRight.method_10153());
                        class_2338 rightDrainPos = rightMiddle.method_10093(directionRight);

                        class_2680 leftDrain = level.method_8320(leftDrainPos);
                        class_2680 rightDrain = level.method_8320(rightDrainPos);

                        if (leftDrain.method_26204() instanceof DrainBlock) positions.add(leftDrainPos);
                        if (rightDrain.method_26204() instanceof DrainBlock) positions.add(rightDrainPos);
                        // Holds at most 14 positions: six platforms, six pumps and two drains.
                        return positions;
                    }
                }
            }
        }
        return List.of();
    }

    /**
     * Only looks at the block below. checkPlatform then requires a pump above every cell,
     * including this one.
     */
    private List<class_2338> checkPump(class_1937 level, class_2338 blockPos, class_2680 blockState) {
        class_2680 platformState = level.method_8320(blockPos.method_10074());
        return checkPlatform(level, blockPos.method_10074(), platformState);
    }

    private List<class_2338> checkDrain(class_1937 level, class_2338 blockPos, class_2680 blockState) {
        // The block one step along the drain's facing must be platform, with platform on both
        // sides along an axis other than the facing one, which puts it in the middle of a line of
        // three.
        class_2350 facing = blockState.method_11654(DrainBlock.field_11177);
        class_2338 middlePlatform = blockPos.method_10093(facing);

        if (!(level.method_8320(middlePlatform).method_26204() instanceof GeneratorPlatformBlock)) {
            return List.of();
        }

        boolean validStrip = false;
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            // Skip directions along the drain's facing axis
            if (direction.method_10166() == facing.method_10166()) {
                continue;
            }

            class_2338 backPos = middlePlatform.method_10093(direction);
            class_2338 frontPos = middlePlatform.method_10093(direction.method_10153());

            class_2680 backState = level.method_8320(backPos);
            class_2680 frontState = level.method_8320(frontPos);

            if ((backState.method_26204() instanceof GeneratorPlatformBlock) &&
                (frontState.method_26204() instanceof GeneratorPlatformBlock)) {
                validStrip = true;
                break;
            }
        }

        if (!validStrip) {
            return List.of();
        }

        class_2680 platformState = level.method_8320(middlePlatform);
        // The full search still runs from that cell, so the drain is listed only if it sits beside
        // the middle row.
        return checkPlatform(level, middlePlatform, platformState);
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        List<class_2561> text = new ArrayList<>();

        if(level.method_8321(result.method_17777()) instanceof GeneratorBlockEntity generatorBlockEntity && generatorBlockEntity.hasGenerator()) {
            text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
            float blood = generatorBlockEntity.getBlood();
            if(blood <= 0) {
                text.add(class_2561.method_43473());
                text.add(class_2561.method_43471("view.dismember.generator.requires_blood").method_27692(class_124.field_1063));
            } else {
                text.add(class_2561.method_43471("view.dismember.generator.current_blood").method_27693(": ").method_27692(class_124.field_1080));

                // Ten-box bar, rounding up: 250 blood gives ceil(2.5) = 3 filled and 7 empty
                // boxes, and any amount above zero shows at least one.
                int filled = (int) Math.ceil((blood / GeneratorBlockEntity.MAX_BLOOD) * 10);

                filled = Math.max(0, Math.min(10, filled));

                String filledBoxes = "■".repeat(filled);
                String emptyBoxes = "□".repeat(10 - filled);

                // The amount after the bar is rounded to two decimals.
                text.add(
                        class_2561.method_43470("  [").method_27692(class_124.field_1063)
                                .method_10852(class_2561.method_43470(filledBoxes).method_27692(class_124.field_1061))
                                .method_10852(class_2561.method_43470(emptyBoxes + "]").method_27692(class_124.field_1063))
                                .method_10852(class_2561.method_43470(" " + (Math.round(blood * 100.0) / 100.0) + "mL").method_27692(class_124.field_1061))
                );

                // Time left uses the same 0.001 per tick decay as GeneratorBlockEntity and 20
                // ticks per second: 500 blood is 500,000 ticks, or 25,000 seconds, shown as 6h,
                // 56m, 40s.
                float decreasePerTick = 0.001f;
                float ticksLeft = (blood / decreasePerTick);
                long totalSeconds = (long) (ticksLeft / 20.0f);
                long days = totalSeconds / (24 * 3600);
                long hours = (totalSeconds % (24 * 3600)) / 3600;
                long minutes = ((totalSeconds % 3600) / 60);
                long seconds = (totalSeconds % 60);
                StringBuilder time = new StringBuilder();
                // A unit is shown whenever it or any larger unit is nonzero, so a zero hour still
                // appears between days and minutes.
                if (days > 0)
                    time.append(days).append("d, ");
                if (hours > 0 || days > 0)
                    time.append(hours).append("h, ");
                if (minutes > 0 || hours > 0 || days > 0)
                    time.append(minutes).append("m, ");
                time.append(seconds).append("s");

                text.add(class_2561.method_43471("view.dismember.generator.time_left").method_27693(": ").method_27692(class_124.field_1080));
                text.add(
                    class_2561.method_43470("  ").method_10852(class_2561.method_43470(time.toString().trim())).method_27692(class_124.field_1063)
                );
            }
        } else {
            text.add(class_2561.method_43471("view.dismember.information").method_27692(class_124.field_1068));
            text.add(
                    class_2561.method_43471("view.dismember.generator_platform.incomplete").method_27692(class_124.field_1080)
            );
        }

        return text;
    }
}
