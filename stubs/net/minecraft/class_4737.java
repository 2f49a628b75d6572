// Stand-in for Minecraft's LightmapCoordinatesRetriever (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

public class class_4737<S extends class_2586> implements class_4732.class_3923<S, Int2IntFunction> {
    // The stand-in world keeps no light levels: both halves are fully lit (block 15, sky 15), so the pair is too.
    @Override
    public Int2IntFunction method_17465(S first, S second) {
        return light -> 0xF000F0;
    }

    @Override
    public Int2IntFunction method_17464(S single) {
        return light -> light;
    }

    @Override
    public Int2IntFunction method_24174() {
        return light -> light;
    }
}
