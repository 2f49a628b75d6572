// Stand-in for Fabric API's FabricBlockEntityTypeBuilder (host library, not rebuilt): builds a block entity type from a factory and its blocks.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder {
    private final Factory<?> factory;
    private final class_2248[] blocks;

    private FabricBlockEntityTypeBuilder(Factory<?> factory, class_2248[] blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public static FabricBlockEntityTypeBuilder create(Factory<?> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder(factory, blocks);
    }

    // The entity type parameter is taken from where the type is used (the mod passes a Factory<? extends T>
    // and registers the result as a class_2591<T>); the factory handed to create makes that entity.
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_2591<T> build() {
        return new class_2591<T>((pos, state) -> (T) factory.create(pos, state), Set.copyOf(Arrays.asList(blocks)));
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
