/*
 * Keeps a static registry mapping items to the TinkerView entries that can be opened for them.
 * init fills it with a fixed set of blocks. Lookups return an empty list or null for items that
 * are not registered. Several items can share equivalent views, as the three generator blocks do.
 * asResource builds identifiers in the tinker namespace.
 */
package dev.rbn.dismember.client.tinker;

import dev.rbn.dismember.client.tinker.scenes.CutoffValveTinker;
import dev.rbn.dismember.client.tinker.scenes.GeneratorTinker;
import dev.rbn.dismember.client.tinker.scenes.HydraulicPressTinker;
import dev.rbn.dismember.client.tinker.scenes.KilnTinker;
import dev.rbn.dismember.index.AllBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1935;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tinker {

    public static final String MOD_ID = "tinker";

    public static final Logger LOGGER = LoggerFactory.getLogger("Tinker");

    /**
     * Each list keeps insertion order, so getFirstTinker returns the earliest view added for an
     * item.
     */
    private static final Map<class_1935, List<TinkerView>> TINKERS = new HashMap<>();

    public static boolean hasTinker(class_1935 item) {
        return TINKERS.containsKey(item);
    }

    /**
     * Unregistered items get the immutable shared empty list, so callers must not add to the
     * result.
     */
    public static List<TinkerView> getTinkers(class_1935 item) {
        return TINKERS.getOrDefault(item, Collections.emptyList());
    }

    public static @Nullable TinkerView getFirstTinker(class_1935 item) {
        List<TinkerView> list = TINKERS.get(item);
        if (list == null || list.isEmpty()) return null;
        return list.getFirst();
    }

    public static void addTinker(class_1935 item, TinkerView tinker) {
        TINKERS.computeIfAbsent(item, i -> new ArrayList<>()).add(tinker);
    }

    public static class_2960 asResource(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static void init() {
        // Clearing first makes repeated calls rebuild the registry instead of stacking duplicate
        // views; TinkerHandler calls init just before opening a screen.
        TINKERS.clear();

        addTinker(AllBlocks.HYDRAULIC_PRESS.method_8389(), new TinkerView(
                new HydraulicPressTinker(),
                class_2960.method_60655("dismember", "hydraulic_press")
        ));
        addTinker(AllBlocks.GENERATOR_PLATFORM.method_8389(), new TinkerView(
                new GeneratorTinker(),
                class_2960.method_60655("dismember", "generator")
        ));
        // Each generator block gets its own GeneratorTinker instance but the same identifier.
        addTinker(AllBlocks.GENERATOR_PUMP.method_8389(), new TinkerView(
                new GeneratorTinker(),
                class_2960.method_60655("dismember", "generator")
        ));
        addTinker(AllBlocks.GENERATOR_DRAIN.method_8389(), new TinkerView(
                new GeneratorTinker(),
                class_2960.method_60655("dismember", "generator")
        ));
        addTinker(AllBlocks.CUTOFF_VALVE.method_8389(), new TinkerView(
                new CutoffValveTinker(),
                class_2960.method_60655("dismember", "cutoff_valve")
        ));
        addTinker(AllBlocks.KILN.method_8389(), new TinkerView(
                new KilnTinker(),
                class_2960.method_60655("dismember", "kiln")
        ));
    }

}
