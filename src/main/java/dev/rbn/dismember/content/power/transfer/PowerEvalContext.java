package dev.rbn.dismember.content.power.transfer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2338;

/**
 * Tracks the positions visited during a power evaluation so that cycles
 * in the cable graph are not walked repeatedly.
 */
public final class PowerEvalContext {
    private final Set<class_2338> visited = new HashSet<>();

    /** Returns true if this position is newly entered, false if it was already visited. */
    public boolean enter(class_2338 pos) {
        return visited.add(pos);
    }

    /**
     * Removing a position that was never entered does nothing.
     */
    public void exit(class_2338 pos) {
        visited.remove(pos);
    }

    public boolean seen(class_2338 pos) {
        return visited.contains(pos);
    }
}
