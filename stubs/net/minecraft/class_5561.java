// Stand-in for Minecraft's ViewerCountManager (host program, not rebuilt): counts who has a container open.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_5561 {
    private int viewerCount;

    protected abstract void method_31681(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract void method_31683(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldCount, int newCount);

    public abstract boolean method_31679(class_1657 player);

    public int method_31678() {
        return viewerCount;
    }

    /**
     * No container-open game event is emitted here, unlike Minecraft.
     */
    public void method_31684(class_1309 user, class_1937 world, class_2338 pos, class_2680 state, double range) {
        int old = viewerCount++;
        if (old == 0) {
            method_31681(world, pos, state);
            world.method_64311(pos, state.method_26204(), 5, class_1953.field_9315);
        }
        method_31682(world, pos, state, old, viewerCount);
    }

    public void method_31685(class_1309 user, class_1937 world, class_2338 pos, class_2680 state) {
        int old = viewerCount;
        // The count stops at zero here, while Minecraft simply decrements, and no close game event
        // is emitted.
        viewerCount = Math.max(0, viewerCount - 1);
        if (viewerCount == 0 && old > 0) method_31683(world, pos, state);
        method_31682(world, pos, state, old, viewerCount);
    }

    public List<class_11565> method_56121(class_1937 world, class_2338 pos) {
        List<class_11565> viewers = new ArrayList<>();
        // Every player in the world is tested, not only those in a box around pos as in Minecraft.
        for (class_1657 player : world.method_18456())
            if (method_31679(player)) viewers.add(player);
        return viewers;
    }

    public void method_31686(class_1937 world, class_2338 pos, class_2680 state) {
        int old = viewerCount;
        viewerCount = method_56121(world, pos).size();
        if (viewerCount > 0) world.method_64311(pos, state.method_26204(), 5, class_1953.field_9315);
        if (old != viewerCount) {
            if (viewerCount == 0) method_31683(world, pos, state);
            else if (old == 0) method_31681(world, pos, state);
            method_31682(world, pos, state, old, viewerCount);
        }
    }
}
