/*
 * Breadth-first search from a start position through neighbours that canAirPass accepts. The
 * Result reports whether the region is sealed, how many positions were gathered and which ones.
 * flood keeps a queue of positions to expand and a visited set that also holds queued positions,
 * and stops as soon as the region counts as unsealed. canAirPass decides block by block, and
 * blocks can override its default test through AirtightBlock.
 */
package dev.rbn.dismember.foundation.block_entity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

public class FloodFill {

    public static class Result {
        private final boolean pressurized;
        private final int volume;
        private final Set<class_2338> visitedBlocks;

        public Result(boolean pressurized, int volume, Set<class_2338> visitedBlocks) {
            this.pressurized = pressurized;
            this.volume = volume;
            this.visitedBlocks = visitedBlocks;
        }

        public boolean isPressurized() {
            return pressurized;
        }

        public int getVolume() {
            return volume;
        }

        public Set<class_2338> getVisitedBlocks() {
            return visitedBlocks;
        }
    }

    /**
     * Lets a block replace the default method_51366 test in canAirPass; returning true stops air.
     */
    public interface AirtightBlock {
        boolean isAirtight(class_1937 world, class_2338 pos, class_2680 state);
    }

    public static Result flood(class_1937 world, class_2338 start, int maxVolume) {
        Queue<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        queue.add(start);
        // The start position is never checked with canAirPass. Because queued positions count as
        // visited, with maxVolume 0 the first poll already sees a size of 1, which is greater than
        // 0, and reports the region as unsealed.
        visited.add(start.method_10062());
        boolean sealed = true;
        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            // The space is unsealed once it grows past maxVolume, reaches an unloaded position or sees the sky.
            if (visited.size() > maxVolume) {
                sealed = false;
                break;
            }
            if (!world.method_8477(pos)) {
                sealed = false;
                break;
            }
            if (world.method_8311(pos)) {
                sealed = false;
                break;
            }
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = pos.method_10093(direction);
                if (visited.contains(next)) continue;
                if (!canAirPass(world, next)) continue;
                visited.add(next.method_10062());
                queue.add(next);
            }
        }
        // Volume is visited.size(); after an early break this includes positions that were queued
        // but never expanded.
        return new Result(sealed, visited.size(), visited);
    }

    public static boolean canAirPass(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return true;

        // Any state with a non-empty fluid stops air.
        if (!state.method_26227().method_15769()) return false;

        boolean openable = state.method_28498(class_2741.field_12537);

        // For class_2323 and class_2533 states that carry field_12537, air passes exactly when
        // that property is true. Other blocks with the property fall through to the checks below.
        if (openable) {
            if (state.method_26204() instanceof class_2323)
                return state.method_11654(class_2741.field_12537);

            if (state.method_26204() instanceof class_2533)
                return state.method_11654(class_2741.field_12537);
        }

        // AirtightBlock implementations decide for themselves; every other state lets air pass
        // when method_51366 is false.
        if (state.method_26204() instanceof AirtightBlock airtightBlock)
            return !airtightBlock.isAirtight(world, pos, state);
        else return !state.method_51366();
    }
}
