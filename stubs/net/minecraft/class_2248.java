// Stand-in for Minecraft's Block (host program, not rebuilt): its state manager, default state and the hooks this mod uses.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private static final Map<class_2680, Integer> RAW_IDS = new HashMap<>();

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    /**
     * Ids are handed out here in the order states are first asked for, starting at 0, so the first
     * state shares 0 with null; Minecraft reads them from a table filled at startup.
     */
    public static int method_9507(class_2680 state) {
        if (state == null) return 0;
        synchronized (RAW_IDS) {
            return RAW_IDS.computeIfAbsent(state, s -> RAW_IDS.size());
        }
    }

    public class_6880.class_6883<class_2248> method_40142() {
        return class_7923.field_41175.method_40269(this);
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /**
     * Only returns the state; Minecraft's version also spawns break particles, angers piglins near
     * guarded blocks and emits a game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(this);
    }

    /**
     * Spawns the item at the exact block centre; Minecraft adds a random offset and pickup delay
     * and checks the tile-drops game rule.
     */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
        if (!(world instanceof class_3218 server)) return;
        class_8567.class_8568 builder = new class_8567.class_8568(server)
                .method_51874(class_181.field_24424, pos.method_46558())
                .method_51874(class_181.field_1224, state)
                .method_51874(class_181.field_1229, class_1799.field_8037);
        if (blockEntity != null) builder.method_51874(class_181.field_1228, blockEntity);
        // Minecraft then also calls the state's stacks-dropped hook, which drops experience;
        // nothing like it runs here.
        for (class_1799 stack : state.method_26189(builder)) method_9577(server, pos, stack);
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    public static class_265 method_66395(double sizeX, double sizeZ, double minY, double maxY) {
        return method_9541(8 - sizeX / 2, minY, 8 - sizeZ / 2, 8 + sizeX / 2, maxY, 8 + sizeZ / 2);
    }

    public static class_265 method_66404(double size, double minY, double maxY) {
        return method_66395(size, size, minY, maxY);
    }

    public static class_265 method_66396(double sizeX, double minY, double maxY, double minZ, double maxZ) {
        return method_9541(8 - sizeX / 2, minY, minZ, 8 + sizeX / 2, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
