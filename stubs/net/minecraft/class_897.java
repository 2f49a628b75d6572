// Stand-in for Minecraft's EntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    // The stand-in world keeps no light levels, so every entity is fully lit (block 15, sky 15).
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_61820 = 0xF000F0;
    }

    public final S method_62425(T entity, float tickDelta) {
        S state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    // Draws nothing (Minecraft draws the name tag and leash here).
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
    }

    protected float method_55831(class_10017 state) {
        return shadowRadius;
    }
}
