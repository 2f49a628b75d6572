// Stand-in for Minecraft's DoubleBlockProperties (host program, not rebuilt): pairs the two halves of a double block.
package net.minecraft;

import java.util.function.BiPredicate;
import java.util.function.Function;

public class class_4732 {
    @SuppressWarnings("unchecked")
    public static <S extends class_2586> class_4734<S> method_24173(class_2591<S> type, Function<class_2680, class_4733> typeMapper, Function<class_2680, class_2350> directionMapper, class_2769<class_2350> facing, class_2680 state, class_1936 world, class_2338 pos, BiPredicate<class_1936, class_2338> blocked) {
        class_2586 here = world.method_8321(pos);
        if (here == null || here.method_11017() != type || blocked.test(world, pos)) return class_3923::method_24174;
        S first = (S) here;
        class_4733 half = typeMapper.apply(state);
        if (half == class_4733.field_21783) return new Single<>(first);
        class_2338 otherPos = pos.method_10093(directionMapper.apply(state));
        class_2680 otherState = world.method_8320(otherPos);
        if (otherState.method_27852(state.method_26204())) {
            class_4733 otherHalf = typeMapper.apply(otherState);
            if (otherHalf != class_4733.field_21783 && otherHalf != half && otherState.method_11654(facing) == state.method_11654(facing)) {
                if (blocked.test(world, otherPos)) return class_3923::method_24174;
                class_2586 there = world.method_8321(otherPos);
                if (there != null && there.method_11017() == type) {
                    S second = (S) there;
                    S left = half == class_4733.field_21784 ? first : second;
                    S right = half == class_4733.field_21784 ? second : first;
                    return new Pair<>(left, right);
                }
            }
        }
        return new Single<>(first);
    }

    private record Single<S>(S single) implements class_4734<S> {
        @Override
        public <T> T apply(class_3923<? super S, T> retriever) {
            return retriever.method_17464(single);
        }
    }

    private record Pair<S>(S first, S second) implements class_4734<S> {
        @Override
        public <T> T apply(class_3923<? super S, T> retriever) {
            return retriever.method_17465(first, second);
        }
    }

    public enum class_4733 {
        field_21783,
        field_21784,
        field_21785
    }

    public interface class_3923<S, T> {
        T method_17465(S first, S second);

        T method_17464(S single);

        T method_24174();
    }

    public interface class_4734<S> {
        <T> T apply(class_3923<? super S, T> retriever);
    }
}
