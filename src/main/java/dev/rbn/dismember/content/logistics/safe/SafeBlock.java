/*
 * Joins four safe blocks laid out as a 2x2 square on one level into a group by giving each a
 * corner PART. Top-left is the north-west corner; right is east and bottom is south. Placement on
 * the server tries each square that contains the new block. When any member is broken or removed,
 * the group's top-left corner is found from that part and every corner still holding a safe is set
 * back to SINGLE.
 */
package dev.rbn.dismember.content.logistics.safe;

import java.util.Locale;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3542;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class SafeBlock extends class_2248 {

    /**
     * Values are stored as lowercase enum names, such as "top_left".
     */
    public static final class_2754<SafePart> PART = class_2754.method_11850("part", SafePart.class);

    public SafeBlock(class_4970.class_2251 pProperties) {
        super(pProperties);
        method_9590(method_9564().method_11657(PART, SafePart.SINGLE));
    }

    @Override
    protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> pBuilder) {
        super.method_9515(pBuilder);
        pBuilder.method_11667(PART);
    }

    private boolean isSafe(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(this);
    }

    private boolean isSingle(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        return state.method_27852(this) && state.method_11654(PART) == SafePart.SINGLE;
    }

    @Override
    public void method_9567(class_1937 pLevel, @NonNull class_2338 pPos, @NonNull class_2680 pState, @Nullable class_1309 pPlacer, @NonNull class_1799 pStack) {
        // Only the server assembles; flag 3 in the state writes carries the result to clients.
        if (pLevel.method_8608()) return;

        tryAssemble(pLevel, pPos);
    }

    @Override
    public @NonNull class_2680 method_9576(class_1937 pLevel, @NonNull class_2338 pPos, @NonNull class_2680 pState, @NonNull class_1657 pPlayer) {
        // This runs while the block is still in place, so the broken block is reset to SINGLE
        // along with the others.
        if (!pLevel.method_8608())
            disassemble(pLevel, pPos, pState);

        return super.method_9576(pLevel, pPos, pState, pPlayer);
    }

    /**
     * A part removed any other way, by an explosion, a piston or a command, turns the rest of its
     * group back to SINGLE too.
     */
    @Override
    protected void method_66388(@NonNull class_2680 pState, @NonNull class_3218 pLevel, @NonNull class_2338 pPos, boolean pMoved) {
        disassemble(pLevel, pPos, pState);
        super.method_66388(pState, pLevel, pPos, pMoved);
    }

    /**
     * Tries the four squares that have origin as one of their corners, starting with x = -1, z =
     * -1. For origin (5,64,5), the first square has top-left (4,64,4), with origin as
     * bottom-right. All four cells must be SINGLE, so members of an existing group never join a
     * second one. The first full square wins.
     */
    private void tryAssemble(class_1937 level, class_2338 origin) {
        for (int x = -1; x <= 0; x++) {
            for (int z = -1; z <= 0; z++) {

                class_2338 topLeft = origin.method_10069(x, 0, z);
                class_2338 topRight = topLeft.method_10078();
                class_2338 bottomLeft = topLeft.method_10072();
                class_2338 bottomRight = bottomLeft.method_10078();

                if (!isSingle(level, topLeft)) continue;
                if (!isSingle(level, topRight)) continue;
                if (!isSingle(level, bottomLeft)) continue;
                if (!isSingle(level, bottomRight)) continue;

                // All four corners are written with flag 3, which notifies neighbours and syncs
                // clients.
                level.method_8652(topLeft, method_9564().method_11657(PART, SafePart.TOP_LEFT), 3);
                level.method_8652(topRight, method_9564().method_11657(PART, SafePart.TOP_RIGHT), 3);
                level.method_8652(bottomLeft, method_9564().method_11657(PART, SafePart.BOTTOM_LEFT), 3);
                level.method_8652(bottomRight, method_9564().method_11657(PART, SafePart.BOTTOM_RIGHT), 3);

                return;
            }
        }
    }

    private void disassemble(class_1937 level, class_2338 pos, class_2680 state) {
        SafePart part = state.method_11654(PART);
        if (part == SafePart.SINGLE) return;

        // Steps back to the top-left corner: TOP_RIGHT moves one west, BOTTOM_LEFT one north, and
        // BOTTOM_RIGHT one north and one west.
        class_2338 topLeft = switch (part) {
            case TOP_RIGHT -> pos.method_10067();
            case BOTTOM_LEFT -> pos.method_10095();
            case BOTTOM_RIGHT -> pos.method_10095().method_10067();
            default -> pos;
        };

        class_2338 topRight = topLeft.method_10078();
        class_2338 bottomLeft = topLeft.method_10072();
        class_2338 bottomRight = bottomLeft.method_10078();

        resetIfSafe(level, topLeft);
        resetIfSafe(level, topRight);
        resetIfSafe(level, bottomLeft);
        resetIfSafe(level, bottomRight);
    }

    /**
     * Keeps the block's other properties. Positions now holding a different block, such as air
     * where a part was removed, are skipped.
     */
    private void resetIfSafe(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        if (isSafe(level, pos))
            level.method_8652(pos, state.method_11657(PART, SafePart.SINGLE), 3);
    }

    public enum SafePart implements class_3542 {
        SINGLE,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT;

        @Override
        public @NonNull String method_15434() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
