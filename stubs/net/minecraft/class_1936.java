// Stand-in for Minecraft's WorldAccess (host program, not rebuilt): a world that can be changed, with entities, sounds and events.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_10225 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /**
     * This stub ignores the move argument and always uses flags 3. Minecraft also adds the moved
     * flag (64) when move is true.
     */
    default boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, method_8316(pos).method_15772().method_15790(method_8316(pos)), 3);
    }

    default boolean method_22352(class_2338 pos, boolean drop) {
        return method_30093(pos, drop, null, 512);
    }

    boolean method_30093(class_2338 pos, boolean drop, class_1297 breaker, int maxUpdateDepth);

    boolean method_8649(class_1297 entity);

    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    default List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, entity -> true);
    }

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> !entity.method_7325());
    }

    List<? extends class_1657> method_18456();

    class_5819 method_8409();

    MinecraftServer method_8503();

    void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    void method_8444(class_1657 source, int event, class_2338 pos, int data);

    default void method_20290(int event, class_2338 pos, int data) {
        method_8444(null, event, pos, data);
    }

    void method_33596(class_1297 entity, class_5712 event, class_2338 pos);
}
